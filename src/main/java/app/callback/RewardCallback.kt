package app.callback

/**
 * 广告回调
 */
interface RewardCallback  : ShowCallback
