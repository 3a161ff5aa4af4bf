/*
 * Holds a single coroutine Mutex that all users share for the life of the process.
 */
package adapter

import kotlinx.coroutines.sync.Mutex

object LockHolder {
    val lock: Mutex = Mutex()
}
