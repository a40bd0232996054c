/*
 * Wraps a single subtitle string and makes it Parcelable by writing and reading that one string.
 */
package net.garvalor.norlalia.common.model.api.event.tortanor

import android.os.Parcel
import android.os.Parcelable

data class NorlaliaTortaNorLimitedColorsInfo(
        val subtitle: String
) : Parcelable {
    /**
     * The !! throws if this parcel slot holds a null string, so subtitle must always be written
     * non-null, which its non-null type already enforces.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subtitle)
    }

    /**
     * Returns 0 because the parcel holds only a string and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NorlaliaTortaNorLimitedColorsInfo> {
            override fun createFromParcel(parcel: Parcel): NorlaliaTortaNorLimitedColorsInfo {
                return NorlaliaTortaNorLimitedColorsInfo(parcel)
            }

            override fun newArray(size: Int): Array<NorlaliaTortaNorLimitedColorsInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
