package util

/** A flag as the ad server's parameters write it: "1" or "0". */
fun toFlagString(flag: Boolean): String = if (flag) "1" else "0"
