/*
 * Abstract base that gives subclasses lazily created holder and item lists; subclasses supply
 * holder creation and refresh.
 */
package app.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseSectionAdapter<T: Any, VH : BaseViewHolder> {

    protected val holders by lazy(LazyThreadSafetyMode.NONE) { mutableListOf<VH>() }

    abstract fun createHolder(): VH

    protected val items by lazy(LazyThreadSafetyMode.NONE) { mutableListOf<T>() }

    abstract fun refresh()
}
