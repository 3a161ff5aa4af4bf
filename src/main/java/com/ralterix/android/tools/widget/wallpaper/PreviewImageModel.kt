/*
 * Carries an image's id, type and url between activities as a Parcelable. writeToParcel and
 * createFromParcel must keep the same field order: id, type, then url.
 */
package com.ralterix.android.tools.widget.wallpaper

import android.os.Parcel
import android.os.Parcelable

data class PreviewImageModel (val id:Int,val type:Int,val url:String):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(type)
        out.writeString(url)
    }

    class Creator : Parcelable.Creator<PreviewImageModel> {
        override fun createFromParcel(parcel: Parcel): PreviewImageModel {
            return PreviewImageModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PreviewImageModel?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreviewImageModel> = Creator()
    }
}
