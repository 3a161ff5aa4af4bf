/*
 * Exposes only the Handler that the dispatcher posts to.
 */
package v7

import android.os.Handler

/**
 * A dispatcher that runs its work on [handler]; callers use it to take back a posted runnable.
 */
interface HandlerDispatcher {
    val handler: Handler
}
