package ad.loader

/**
 * a common interface to show ad which can be rendered
 */
interface AdRenderer<AD : CachedAd, RenderCallback : AdCallback> {

    /**
     * The callback type is fixed per renderer, so each renderer reports through its own listener
     * type.
     */
    fun render(
        ad: AD,
        callback: RenderCallback,
    )
}
