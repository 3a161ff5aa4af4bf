/*
 * Fixes the small platform rating bar at five stars in half-star steps and marks it an indicator,
 * so it ignores touches and only shows the rating it is given.
 */
package com.ralterix.android.tools.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * A row of five stars showing a score out of 5 in half stars; it only displays, the user cannot
 * change it.
 */
class BaseRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatRatingBar(context, attrs, android.R.attr.ratingBarStyleSmall) {

    init {
        numStars = 5
        stepSize = 0.5f
        setIsIndicator(true)
    }
}
