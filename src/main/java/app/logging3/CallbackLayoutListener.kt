/*
 * Runs the wrapped callback on every global layout pass of the view tree it is registered with.
 */
package app.logging3

import android.view.ViewTreeObserver

class CallbackLayoutListener(
    private val callback: ErrorWrapper,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        callback.invoke()
    }

}
