/*
 * Sends one solar term entry through a Parcel with hand-written code. writeToParcel stores
 * solarTerm, date, then isSelect as an int. Creator reads them back in exactly that order, so the
 * two must change together.
 */
package com.ralterix.android.tools.network.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SolarTermModel(val solarTerm:String,val date:String,val isSelect:Boolean): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(solarTerm)
        out.writeString(date)
        // Written as 1 or 0; reading maps any nonzero value back to true.
        out.writeInt(if (isSelect) 1 else 0)
    }

    class Creator : Parcelable.Creator<SolarTermModel> {
        override fun createFromParcel(parcel: Parcel): SolarTermModel {
            return SolarTermModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SolarTermModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SolarTermModel> = Creator()
    }
}
