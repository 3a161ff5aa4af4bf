package com.ralterix.android.tools.netlib

import java.io.Serializable

/**
 * One tool entry of the network-trouble grid: its icon, its name, the tool it opens and whether
 * it carries the "hot" mark.
 */
class RemoveObstaclesBean(
    val iconResId: Int,
    val name: String,
    val function: RemoveObstaclesFunction,
    val isHot: Boolean = false,
) : Serializable
