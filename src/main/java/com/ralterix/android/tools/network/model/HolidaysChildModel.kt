/*
 * Makes an entry of three strings plus styled content parcelable with hand-written code.
 * writeToParcel and createFromParcel must keep the same field order, and HolidaysModel calls both
 * directly to nest entries in its own parcel.
 */
package com.ralterix.android.tools.network.model

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import androidx.annotation.Keep

@Keep
data class HolidaysChildModel(
    val monthDay: String,
    val week: String,
    val name: String,
    val content: SpannableStringBuilder,
) : Parcelable {
    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<HolidaysChildModel> {
        /**
         * A null string at any of the first three reads makes !! throw.
         */
        override fun createFromParcel(parcel: Parcel): HolidaysChildModel {
            return HolidaysChildModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                SpannableStringBuilder(parcel.readValue(HolidaysChildModel::class.java.classLoader) as CharSequence)
            )
        }

        override fun newArray(size: Int): Array<HolidaysChildModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(monthDay)
        out.writeString(week)
        out.writeString(name)
        // content goes through writeValue, so createFromParcel reads it with readValue and wraps
        // it in a new SpannableStringBuilder.
        out.writeValue(content)
    }
}
