/*
 * One shared Gson instance, created when the object is first used.
 */
package com.ralterix.android.ad.network

import com.google.gson.Gson

/** The one Gson the ad layer reads server answers with. */
object GsonHolder {
    val gson: Gson = Gson()
}
