/*
 * Parcels a year with its list of entries by writing the year, then the list size, then each entry
 * inline. createFromParcel reads back in that same order and uses the size to know how many
 * entries to rebuild.
 */
package com.ralterix.android.tools.network.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HolidaysModel(
    val year: String,
    val list: List<HolidaysChildModel>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HolidaysModel> {
        override fun createFromParcel(parcel: Parcel): HolidaysModel {
            val year = parcel.readString()!!
            // This is the count written by writeToParcel; with 0 the loop is skipped and the list
            // stays empty.
            val size = parcel.readInt()
            val list = ArrayList<HolidaysChildModel>(size)
            for (i in 0 until size) {
                list.add(HolidaysChildModel.createFromParcel(parcel))
            }
            return HolidaysModel(year, list)
        }

        override fun newArray(size: Int): Array<HolidaysModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(year)
        out.writeInt(list.size)
        list.forEach {
            it.writeToParcel(out, flags)
        }
    }
}
