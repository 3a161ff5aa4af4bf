/*
 * Runs one of three tasks chosen by kind on the thread that executes it: updating the login
 * countdown, calling DownloadHelper.g on the target, or executing a PendingTask.
 */
package app.handlers

import com.jallenia.walke.ui.activity.PhoneLoginActivity
import com.google.android.exoplayer2.offline.DownloadHelper
import pending.PendingTask

class MultiTaskRunnable(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as PhoneLoginActivity).updateCountDown()
            1 -> DownloadHelper.g(target as DownloadHelper)
            else -> (target as PendingTask).execute()
        }
    }
}
