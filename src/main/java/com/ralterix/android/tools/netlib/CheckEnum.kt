/*
 * Defines the check kinds PHONE and IP as enum constants.
 */
package com.ralterix.android.tools.netlib

enum class CheckEnum {
    PHONE,
    IP
}
