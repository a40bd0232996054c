/*
 * Holds a width and height pair and carries them through a Parcel as two ints.
 */
package net.garvalor.norlalia.common.model.api.event.tortanor

import android.os.Parcel
import android.os.Parcelable

data class NorlaliaTortaNorLimitedSizeInfo(
        val width: Int,
        val height: Int
) : Parcelable {
    /**
     * Reads width then height, matching writeToParcel; for example, a size of 64 by 32 is written
     * as 64, 32 and read back in that same order.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    /**
     * Returns 0 because the parcel holds only plain ints and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NorlaliaTortaNorLimitedSizeInfo> {
            override fun createFromParcel(parcel: Parcel): NorlaliaTortaNorLimitedSizeInfo {
                return NorlaliaTortaNorLimitedSizeInfo(parcel)
            }

            override fun newArray(size: Int): Array<NorlaliaTortaNorLimitedSizeInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
