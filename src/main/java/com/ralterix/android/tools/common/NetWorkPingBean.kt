package com.ralterix.android.tools.common

/**
 * One ping of the ping test: its round trip in milliseconds, -1 when the host did not answer.
 */
data class NetWorkPingBean(var netDelay: Long = -1)
