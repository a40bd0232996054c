/*
 * Holds one user's per-tab counts and lets Android components pass them around by writing them as
 * five ints into a Parcel and reading them back through CREATOR.
 */
package net.garvalor.norlalia.model.api

import android.os.Parcel
import android.os.Parcelable

data class UserTabCountInfo(
    val userId: Int = 0,
    val postedWorkCount: Int = 0,
    val postedPaletteCount: Int = 0,
    val postedEventCount: Int = 0,
    val likeCount: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeInt(postedWorkCount)
        parcel.writeInt(postedPaletteCount)
        parcel.writeInt(postedEventCount)
        parcel.writeInt(likeCount)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserTabCountInfo> {
            // Reads must follow writeToParcel's order exactly, because the ints are read back by
            // position.
            override fun createFromParcel(parcel: Parcel) = UserTabCountInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
            override fun newArray(size: Int) = arrayOfNulls<UserTabCountInfo>(size)
        }
    }
}
