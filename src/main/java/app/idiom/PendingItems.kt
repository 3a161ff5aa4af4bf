/*
 * Holds one process-wide mutable list of untyped items that all callers share.
 */
package app.idiom

object PendingItems {
    val items = ArrayList<Any>()
}
