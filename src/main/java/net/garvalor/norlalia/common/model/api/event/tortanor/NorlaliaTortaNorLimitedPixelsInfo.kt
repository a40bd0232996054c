/*
 * Holds two caps, a maximum pixel count and a maximum color count, and carries them through a
 * Parcel as two ints.
 */
package net.garvalor.norlalia.common.model.api.event.tortanor

import android.os.Parcel
import android.os.Parcelable

data class NorlaliaTortaNorLimitedPixelsInfo(
        val maxPixelCount: Int,
        val maxColorCount: Int
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes, maxPixelCount first and then maxColorCount; if
     * either side changed order, the two limits would be silently swapped.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(maxPixelCount)
        parcel.writeInt(maxColorCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NorlaliaTortaNorLimitedPixelsInfo> {
            override fun createFromParcel(parcel: Parcel): NorlaliaTortaNorLimitedPixelsInfo {
                return NorlaliaTortaNorLimitedPixelsInfo(parcel)
            }

            // Returns a null-filled array of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<NorlaliaTortaNorLimitedPixelsInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
