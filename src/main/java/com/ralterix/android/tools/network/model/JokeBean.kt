package com.ralterix.android.tools.network.model

import com.google.gson.annotations.SerializedName as c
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
