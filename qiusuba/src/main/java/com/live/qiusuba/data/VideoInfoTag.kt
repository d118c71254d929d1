/*
 * Pairs a tag name with an integer type and parcels them as a string then an int, and VideoInfo
 * writes these inline inside its own parcel.
 */
package com.live.qiusuba.data

import android.os.Parcel
import android.os.Parcelable

data class VideoInfoTag(
    var TagName: String,
    var TagType: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(TagName)
        dest.writeInt(TagType)
    }

    companion object CREATOR : Parcelable.Creator<VideoInfoTag>{
        /**
         * Reads in the same order writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel) = VideoInfoTag(
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<VideoInfoTag?> {
            return arrayOfNulls(size)
        }
    }
}
