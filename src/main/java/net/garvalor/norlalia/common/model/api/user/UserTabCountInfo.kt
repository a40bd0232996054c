/*
 * Holds a user's counts of posted works, palettes, events and notes, plus likes, with a
 * hand-written Parcelable so it can travel through a Parcel. writeToParcel and CREATOR must handle
 * the six ints in the same order.
 */
package net.garvalor.norlalia.common.model.api.user

import android.os.Parcel
import android.os.Parcelable

data class UserTabCountInfo(
    val userId: Int = 0,
    val postedWorkCount: Int = 0,
    val postedPaletteCount: Int = 0,
    val postedEventCount: Int = 0,
    val postedNoteCount: Int = 0,
    val likeCount: Int = 0
) : Parcelable {
    /**
     * No file descriptors inside, so no content flags.
     */
    override fun describeContents() = 0

    /**
     * The order here defines the parcel layout; flags are unused.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(userId)
        out.writeInt(postedWorkCount)
        out.writeInt(postedPaletteCount)
        out.writeInt(postedEventCount)
        out.writeInt(postedNoteCount)
        out.writeInt(likeCount)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserTabCountInfo> = object : Parcelable.Creator<UserTabCountInfo> {
            // Reads must follow the write order exactly, or counts get silently swapped.
            override fun createFromParcel(parcel: Parcel): UserTabCountInfo {
                val userId = parcel.readInt()
                val postedWorkCount = parcel.readInt()
                val postedPaletteCount = parcel.readInt()
                val postedEventCount = parcel.readInt()
                val postedNoteCount = parcel.readInt()
                val likeCount = parcel.readInt()
                return UserTabCountInfo(
                    userId = userId,
                    postedWorkCount = postedWorkCount,
                    postedPaletteCount = postedPaletteCount,
                    postedEventCount = postedEventCount,
                    postedNoteCount = postedNoteCount,
                    likeCount = likeCount
                )
            }

            override fun newArray(size: Int): Array<UserTabCountInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
