/*
 * Holds the application context set by init and shows short toasts with it. showToast returns
 * silently before init or for a null or empty message, and posts to the main looper when called
 * from another thread; every other show name calls showToast.
 */
package toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Short toasts from any thread, through the application context set by init. The show variants
 * are the names the callers use; an empty message shows nothing.
 */
object ToastUtils2 {

    private var context: Context? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun init(context: Context) {
        // Keeps the application context so no activity is held; the passed context is used when it
        // has none.
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun showToast(message: CharSequence?) {
        val appContext = context ?: return
        if (message.isNullOrEmpty()) return
        // Toasts are made on the main thread: a call already there shows at once, and calls from
        // other threads are posted in order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show() }
        }
    }

    @JvmStatic
    fun show(message: CharSequence?) = showToast(message)

    @JvmStatic
    fun showShort(message: CharSequence?) = showToast(message)

    @JvmStatic
    fun showText(message: CharSequence?) = showToast(message)

    @JvmStatic
    fun showMessage(message: CharSequence?) = showToast(message)

    @JvmStatic
    fun showInfo(message: CharSequence?) = showToast(message)

    @JvmStatic
    fun showTip(message: CharSequence?) = showToast(message)

    @JvmStatic
    fun showSuccess(message: CharSequence?) = showToast(message)

    @JvmStatic
    fun showWarning(message: CharSequence?) = showToast(message)

    @JvmStatic
    fun showError(message: CharSequence?) = showToast(message)

    @JvmStatic
    fun showErrorToast(message: CharSequence?) = showToast(message)
}
