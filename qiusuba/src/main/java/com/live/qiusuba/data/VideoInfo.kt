/*
 * Carries one video's listing metadata and converts it to and from an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order, so any added, removed or reordered field must change in both places. The
 * five tag lists are stored inline: a size, then each VideoInfoTag written by its own
 * writeToParcel and read back through readArrayCompat.
 */
package com.live.qiusuba.data

import android.os.Parcel
import android.os.Parcelable

data class VideoInfo(
    var title: String,
    var playCount: String = "",
    var duration: String = "",
    var desc: String = "",
    var score: String = "",
    var pubDate: String = "",
    var category: String = "",
    var episode: String = "",
    var isHot: Boolean = false,
    var isNew: Boolean = false,
    var isAd: Boolean = false,
    var url: String = "",
    var id: String = "",
    var imageUrl: String = "",
    var playCountText: String = "",
    var tags1: List<VideoInfoTag> = emptyList(),
    var tags2: List<VideoInfoTag> = emptyList(),
    var tags3: List<VideoInfoTag> = emptyList(),
    var tags4: List<VideoInfoTag> = emptyList(),
    var tags5: List<VideoInfoTag> = emptyList(),
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(playCount)
        out.writeString(duration)
        out.writeString(desc)
        out.writeString(score)
        out.writeString(pubDate)
        out.writeString(category)
        out.writeString(episode)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (isHot) 1 else 0)
        out.writeInt(if (isNew) 1 else 0)
        out.writeInt(if (isAd) 1 else 0)
        out.writeString(url)
        out.writeString(id)
        out.writeString(imageUrl)
        out.writeString(playCountText)

        // Each list is prefixed with its size so the reader knows how many tags follow. For
        // example, two tags in tags1 write 2, then two string-int pairs.
        out.writeInt(tags1.size)
        tags1.forEach { it.writeToParcel(out, flags) }

        out.writeInt(tags2.size)
        tags2.forEach { it.writeToParcel(out, flags) }

        out.writeInt(tags3.size)
        tags3.forEach { it.writeToParcel(out, flags) }

        out.writeInt(tags4.size)
        tags4.forEach { it.writeToParcel(out, flags) }

        out.writeInt(tags5.size)
        tags5.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<VideoInfo> {
        /**
         * Reads a size, then builds that many tags with creator, so a size of 0 returns an empty
         * list.
         */
        private fun Parcel.readArrayCompat(creator: Parcelable.Creator<VideoInfoTag>): MutableList<VideoInfoTag> {
            val count = readInt()
            val list = ArrayList<VideoInfoTag>(count)
            repeat(count) {
                list.add(creator.createFromParcel(this))
            }
            return list
        }

        /**
         * Arguments are positional and follow the constructor order, which matches the write
         * order, and readString()!! throws if a string comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = VideoInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readArrayCompat(VideoInfoTag.CREATOR),
            parcel.readArrayCompat(VideoInfoTag.CREATOR),
            parcel.readArrayCompat(VideoInfoTag.CREATOR),
            parcel.readArrayCompat(VideoInfoTag.CREATOR),
            parcel.readArrayCompat(VideoInfoTag.CREATOR),
        )

        override fun newArray(size: Int) = arrayOfNulls<VideoInfo>(size)
    }
}
