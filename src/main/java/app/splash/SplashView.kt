package app.splash

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * Contract for a splash view that owns a container and is created, shown and released.
 */
interface SplashView {
    val container: FrameLayout
    fun createView(context: Context): View
    fun show()
    fun release()
}
