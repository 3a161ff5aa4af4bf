package ad.loader

/**
 * a common interface to show ad which can be rendered
 */
interface AdRenderer {

    /**
     * The callback type is fixed per renderer, so each renderer reports through its own listener
     * type.
     */
    fun render(
        ad: CachedAd,
        callback: AdCallback,
    )
}
