/*
 * The toast is made inside runOnUiThread, which runs it at once when the caller is already on the
 * UI thread.
 */
package ad.loader

import android.app.Activity
import android.widget.Toast

/** Shows a short toast from any thread; it is posted to the UI thread. */
fun Activity.showMessageOnUiThread(message: String) {
    runOnUiThread {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
