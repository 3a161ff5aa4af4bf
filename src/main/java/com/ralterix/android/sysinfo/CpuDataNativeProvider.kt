/*
 * Reads /proc/cpuinfo and takes the first line that starts with either key.
 */
package com.ralterix.android.sysinfo

import android.os.Build
import java.io.File

/**
 * The CPU's name as the kernel reports it ("Hardware" or "model name" in /proc/cpuinfo), else the
 * board's hardware name.
 */
object CpuDataNativeProvider {
    fun getCpuName(): String {
        val line = runCatching { File("/proc/cpuinfo").readLines() }.getOrDefault(emptyList())
            .firstOrNull { it.startsWith("Hardware") || it.startsWith("model name") }
        // The trimmed text after the first colon, e.g. "Hardware\t: X" gives "X"; an unreadable
        // file, no matching line or an empty value falls back to Build.HARDWARE.
        return line?.substringAfter(':')?.trim()?.takeIf { it.isNotEmpty() } ?: Build.HARDWARE
    }
}
