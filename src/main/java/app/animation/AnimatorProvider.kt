/*
 * Both methods default to an empty array, so an implementation overrides only what it supplies and
 * a caller always gets an array, never null.
 */
package app.animation

import android.animation.Animator
import android.view.View

/**
 * Gives the animators a view runs when it appears: createAnimators for the general entrance,
 * createSlideAnimators for a slide; a provider overrides the ones it offers.
 */
interface AnimatorProvider {
    fun createAnimators(view: View): Array<Animator> = emptyArray()

    fun createSlideAnimators(targetView: View): Array<Animator> = emptyArray()
}
