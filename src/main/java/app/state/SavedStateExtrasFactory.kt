/*
 * Routes SavedStateHandle requests to the given CreationExtras; every other class falls through to
 * the base factory.
 */
package app.state

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Seeds the base with a new list of the optional factory's items, or an empty list when absent.
 */
class SavedStateExtrasFactory(
    factory: (() -> BaseListFactory)?,
    val extras: CreationExtras,
) : BaseListFactory(factory?.invoke()?.items?.toMutableList() ?: mutableListOf()) {

    @Suppress("UNCHECKED_CAST")
    override fun <T> create(modelClass: KClass<*>): T? {
        return when (modelClass) {
             SavedStateHandle::class -> extras.createSavedStateHandle()
             else -> super.create<T>(modelClass)
        } as T?
    }


}
