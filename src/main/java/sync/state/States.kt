/*
 * Holds the REG, COMPLETED and CANCELLED markers that CompletionState stores in its state field.
 */
package sync.state

import ads.AdCallbackHandler

object States {
    @JvmField
    val REG = AdCallbackHandler(4, "STATE_REG")
    @JvmField
    val COMPLETED = AdCallbackHandler(4, "STATE_COMPLETED")
    @JvmField
    val CANCELLED = AdCallbackHandler(4, "STATE_CANCELLED")
}
