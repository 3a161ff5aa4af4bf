/*
 * Holds one speed-test entry, whose speed text starts as "--ms" and can be changed later.
 */
package com.ralterix.android.tools.netlib

data class TestSpeedModel(
    val icon: Int,
    val name: String,
    var speed: String = "--ms",
    val ip: String,
)
