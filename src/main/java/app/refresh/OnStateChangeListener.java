package app.refresh;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import layout.RefreshLayout;
import state.RefreshState;

/**
 * 状态改变监听器，可以监听到状态改变相关信息。
 *
 */

public interface OnStateChangeListener {
    /**
     * 当状态改变回调
     *
     * @param refreshLayout 刷新布局对象
     * @param oldState      旧状态
     * @param newState      新状态
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
