/*
 * Holds an immutable width-and-height pair that is parcelled as two ints. It can report its longer
 * side and scale down to fit a maximum edge while keeping its aspect ratio.
 */
package net.garvalor.norlalia.common.model.application

import android.os.Parcel
import android.os.Parcelable

data class DPDrawSize(
    val width: Int,
    val height: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DPDrawSize> {
        override fun createFromParcel(parcel: Parcel): DPDrawSize {
            return DPDrawSize(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<DPDrawSize?> {
            return arrayOfNulls(size)
        }
    }

    val longSize: Int
        get() = if (width > height) width else height

    fun isZero(): Boolean = width == 0 && height == 0

    /**
     * Sizes within maxSize on both sides come back unchanged. Otherwise the longer side becomes
     * maxSize and the other is scaled and truncated: 1000x500 with maxSize 300 gives 300x150, and
     * 500x1000 gives 150x300.
     */
    fun resized(maxSize: Int): DPDrawSize {
        return when {
            width <= maxSize && height <= maxSize -> {
                DPDrawSize(width = width, height = height)
            }
            width > height -> {
                DPDrawSize(width = maxSize, height = (1f * maxSize * height / width).toInt())
            }
            else -> {
                DPDrawSize(width = (1f * maxSize * width / height).toInt(), height = maxSize)
            }
        }
    }

    override fun toString(): String {
        return "${width}x$height"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }
}
