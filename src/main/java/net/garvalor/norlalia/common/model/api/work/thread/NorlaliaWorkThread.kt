/*
 * Carries one thread entry on a work through an Android Parcel, with its author, text, reply and
 * like counts. The parcel holds no field names, so writeToParcel and CREATOR.createFromParcel must
 * walk the fields in exactly the same order. The nested user sits inline between workId and text.
 */
package net.garvalor.norlalia.common.model.api.work.thread

import android.os.Parcel
import android.os.Parcelable

import net.garvalor.norlalia.common.model.api.user.NorlaliaUser

data class NorlaliaWorkThread(
    val id: Int,
    val parentId: Int,
    val workId: Int,
    val user: NorlaliaUser,
    val text: String,
    val threadCount: Int,
    val isLiked: Boolean,
    val likeCount: Int,
    val likedProfileImageUrl: String,
    val createdAt: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(parentId)
        dest.writeInt(workId)
        // The user is written inline, without a type header, so it is read back by calling
        // NorlaliaUser.CREATOR directly.
        user.writeToParcel(dest, flags)
        dest.writeString(text)
        dest.writeInt(threadCount)
        // The Boolean is stored as an int, 1 for true and 0 for false; reading treats any nonzero
        // value as true.
        dest.writeInt(if (isLiked) 1 else 0)
        dest.writeInt(likeCount)
        dest.writeString(likedProfileImageUrl)
        dest.writeInt(createdAt)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NorlaliaWorkThread> = object : Parcelable.Creator<NorlaliaWorkThread> {
            override fun createFromParcel(parcel: Parcel?): NorlaliaWorkThread {
                // Each read maps by position to a constructor argument. Both strings are declared
                // non-null, and the !! on readString makes a null read throw.
                return NorlaliaWorkThread(
                    parcel!!.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    NorlaliaUser.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<NorlaliaWorkThread?> {
                return arrayOfNulls(size)
            }
        }
    }
}
