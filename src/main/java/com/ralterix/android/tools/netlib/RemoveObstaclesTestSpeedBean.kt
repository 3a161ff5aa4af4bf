/*
 * Holds one test target: icon, title, the URL to test, and a mutable measured delay.
 */
package com.ralterix.android.tools.netlib

import java.io.Serializable

class RemoveObstaclesTestSpeedBean(
    val iconResId: Int,
    val title: String,
    val url: String,
    var speed: Long = 0,
) : Serializable
