/*
 * Builds an animation's address by joining the tools host's base URL, "lottie/" and the name, so
 * the base URL has to end in a slash.
 */
package com.ralterix.android.tools.common

/**
 * Where the tools pages' Lottie animations are fetched from: files named after the animation under
 * the lottie/ path of the tools API's host.
 */
object LottieResManager {

    @JvmStatic
    fun getUrlByName(name: String): String =
        com.ralterix.android.tools.network.ToolsHost.baseUrl + "lottie/" + name
}
