/*
 * Single-method callback that receives the RefreshLayout when a load-more event fires.
 */
package app.refresh;

import androidx.annotation.NonNull;

import layout.RefreshLayout;

/**
 * 加载更多监听器。
 *
 */

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
