/*
 * Wraps a callback as a Runnable so it can be posted.
 */
package ad.loader

/** 执行 onAdShow() */
internal class ShowAdRunnable(private val onAdShow: () -> Unit) : Runnable {
    override fun run() = onAdShow()
}
