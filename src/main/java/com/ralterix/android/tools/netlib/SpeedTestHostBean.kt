package com.ralterix.android.tools.netlib

/**
 * One server a speed test can run against: its name, the file it downloads, the address the file
 * is uploaded back to, and its delay in ms once measured (-1 unreachable, null not measured).
 */
data class SpeedTestHostBean(
    val name: String,
    val downloadUrl: String,
    val uploadUrl: String,
    var delay: Long? = null
)
