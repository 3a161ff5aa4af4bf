package com.google.gson.internal

import app.dialog.AppConfig2

/** Whether this is a review build (version "003" or "004"), which shows no earning texts. */
object VersionUtil {
    fun isTargetVersion(): Boolean = AppConfig2.version == "003" || AppConfig2.version == "004"
}
