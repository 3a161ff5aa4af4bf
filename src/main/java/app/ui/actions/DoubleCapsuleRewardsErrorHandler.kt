/*
 * Accepts a Throwable through invoke and returns without acting on it.
 */
package app.ui.actions

/**
 * 双倍领取失败处理
 */
class DoubleCapsuleRewardsErrorHandler {
    suspend operator fun invoke(t: Throwable) {
    }
}
