/*
 * Singleton dialog callback that does nothing when invoked.
 */
package app.dialog

import android.app.Dialog

internal object EmptyDialogAction : (Dialog) -> Unit {
    override fun invoke(p1: Dialog) {
    }
}
