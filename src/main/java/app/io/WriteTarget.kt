/*
 * Implementers hold the flag as a read-write property, so any writer can set it.
 */
package app.io

/** Something written to that remembers whether any write to it has failed. */
interface WriteTarget {
    var hasWriteErrors: Boolean
}
