package com.ralterix.android.tools.base

/**
 * The data source a tools view model reads, typed by the service it calls; the view models name it
 * only as their type argument.
 */
abstract class BaseRepository<T>
