package app.idiom

import android.view.View
import app.anim.LightAnimator
import utils.AnimUtils

/**
 * Marks a task button as claimable: starts the scale pulse the reward dialogs use on their collect
 * button. The view stays visible either way.
 */
fun View.show() = LightAnimator.enable(this)

/** Stops the claimable pulse of a task button and puts its scale back to normal. */
fun View.hide() = AnimUtils.stopScaleAnim(this)
