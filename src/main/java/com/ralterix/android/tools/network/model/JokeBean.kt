/*
 * One joke entry; Gson fills unixtime, content and hashId, keeping defaults for absent keys.
 */
package com.ralterix.android.tools.network.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class JokeBean {
    @SerializedName("unixtime")
    var unixtime = 0
    @SerializedName("content")
    var content = ""
    @SerializedName("hashId")
    var hashId = ""
}
