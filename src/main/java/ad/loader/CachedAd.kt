package ad.loader

/** 已加载的广告句柄（用于缓存到 AdAutoRelease 以便销毁） */
interface CachedAd {
    /**
     * Used as the key in AdAutoRelease, so two ads with the same id replace each other.
     */
    fun getAdId(): String
    fun destroy()
}
