/*
 * Abstract holder base: subclasses supply bindData and a layout resource id, and may use two
 * lazily created, unsynchronized mutable lists.
 */
package app.base

import androidx.annotation.LayoutRes

/**
 * ViewHolder基类
 */
abstract class BaseViewHolder2<T>(
) {
    val lazyItems by lazy(LazyThreadSafetyMode.NONE) { mutableListOf<Any>() }
    val lazyRecords by lazy(LazyThreadSafetyMode.NONE) { mutableListOf<Any>() }

    /**
     * 绑定数据方法
     * 子类必须实现此方法来绑定数据
     *
     */
    abstract fun bindData()

    /**
     * 获取布局资源ID
     * @return 布局资源ID
     */
    @LayoutRes
    abstract fun getLayoutRes(): Int
}
