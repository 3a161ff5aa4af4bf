/*
 * Only code 200 counts as a reward; every other code, such as 0 or 404, goes to onInvalid.
 */
package ad.loader

/** 处理事件码：200 时调用 onReward，否则调用 onInvalid */
internal class RewardRunnable(
    private val code: Int,
    private val onReward: () -> Unit,
    private val onInvalid: (Int) -> Unit
) : Runnable {
    override fun run() {
        if (code == 200) onReward() else onInvalid(code)
    }
}
