/*
 * Holds two nullable colour settings; @ColorInt marks them as packed ARGB ints, and null means not
 * set.
 */
package app.style

import androidx.annotation.ColorInt

/**
 * The look of a self-served interstitial's action button, filled from the ad's own colours; a
 * colour left null keeps the layout's default.
 */
class StyleBuilder {
    @ColorInt
    var buttonColor: Int? = null

    @ColorInt
    var buttonBorderColor: Int? = null
}
