/*
 * Describes a note's image by its two URLs, pixel size and animation flag, and carries it through
 * a Parcel in the same field order on write and read.
 */
package net.garvalor.norlalia.common.model.api.note

import android.os.Parcel
import android.os.Parcelable

data class NorlaliaNoteImage(
    val imageUrl: String,
    val thumbnailImageUrl: String,
    val width: Int,
    val height: Int,
    val isAnimation: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0
    )

    /**
     * Divides width by height as floats, so 1920 by 1080 gives about 1.78. A height of 0 gives
     * Infinity, or NaN when width is also 0, and does not throw.
     */
    fun getAspectRatio(): Float {
        return width.toFloat() / height.toFloat()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(thumbnailImageUrl)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(if (isAnimation) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NorlaliaNoteImage> {
        override fun createFromParcel(parcel: Parcel): NorlaliaNoteImage {
            return NorlaliaNoteImage(parcel)
        }

        override fun newArray(size: Int): Array<NorlaliaNoteImage?> {
            return arrayOfNulls(size)
        }
    }
}
