/*
 * Callbacks a page implements so ad flow steps can load and show ads; each show method receives
 * the step whose next() continues the workflow.
 */
package ad.workflow

import ad.loader.AdLoadCallback

/**
 * 宿主接口：接收各流程步骤，完成后通过 [NextStep] 回调下一步
 */
interface AdHost {
    fun loadExpress(callback: AdLoadCallback)
    fun loadNative(callback: AdLoadCallback)

    fun showInterstitial(step: ActivityAdFlow.DoubleNoticeStep)
    fun showFullScreen(step: FullScreenAdFlow.SignTaskStep)
    fun showBanner(step: NextStep)
    fun showReward(step: RewardAdFlow.RedPacketStep)
    fun close()
}
