/*
 * Holds one precompiled pattern, shared as a static field so callers never recompile it.
 */
package app.dialog

import java.util.regex.Pattern

/**
 * The mainland mobile number the login screens accept: 11 digits, starting with 1 and a second
 * digit from 3 to 9.
 */
object PhoneRegex {
    @JvmField
    val PATTERN: Pattern = Pattern.compile("^1[3-9]\\d{9}$")
}
