/*
 * Holds one city name, read by Gson from JSON key name.
 */
package com.ralterix.android.tools.network.model

import com.google.gson.annotations.SerializedName

class LimitCity {
    @SerializedName("name")
    var name: String = ""
}
