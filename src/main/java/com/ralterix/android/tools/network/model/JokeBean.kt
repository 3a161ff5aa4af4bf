package com.ralterix.android.tools.network.model

import a4.c
import androidx.annotation.Keep

@Keep
class JokeBean {
    /**
     * The annotation fixes the JSON key, so renaming the property leaves parsing unchanged.
     */
    @c("unixtime")
    var unixtime = 0
    @c("content")
    var content = ""
    @c("hashId")
    var hashId = ""
}
