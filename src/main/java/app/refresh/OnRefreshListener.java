/*
 * Single-method callback that receives the RefreshLayout when a refresh event fires.
 */
package app.refresh;

import androidx.annotation.NonNull;

import layout.RefreshLayout;

/**
 * 刷新监听器。
 *
 */

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
