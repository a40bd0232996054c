/*
 * Holds a user's profile and makes it Parcelable by writing each field in a fixed order, which the
 * nested Creator reads back in that same order. Booleans are written as the ints 1 or 0. Two
 * derived properties format dates: one reformats the birth date string, the other turns the
 * createdAt seconds into a date.
 */
package net.garvalor.norlalia.common.model.api.user

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Every field has a default, so NorlaliaUser() gives zero numbers, false flags and empty strings.
 */
data class NorlaliaUser(
    val id: Int = 0,
    val name: String = "",
    val account: String = "",
    val text: String = "",
    val url: String = "",
    val headerImageUrl: String = "",
    val profileImageUrl: String = "",
    val shareUrl: String = "",
    val isFollowed: Boolean = false,
    val isFollower: Boolean = false,
    val isBanned: Boolean = false,
    val followedCount: Int = 0,
    val followerCount: Int = 0,
    val isVerified: Boolean = false,
    val createdAt: Int = 0,
    val birthDate: String = "",
    val isOpenedRequestBox: Boolean = false,
    val requestBoxText: String = "",
    val isPremium: Boolean = false
) : Parcelable {

    /**
     * This order must match the argument order in Creator.createFromParcel; if a field is added or
     * moved in only one of them, values land in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(account)
        out.writeString(text)
        out.writeString(url)
        out.writeString(headerImageUrl)
        out.writeString(profileImageUrl)
        out.writeString(shareUrl)
        out.writeInt(if (isFollowed) 1 else 0)
        out.writeInt(if (isFollower) 1 else 0)
        out.writeInt(if (isBanned) 1 else 0)
        out.writeInt(followedCount)
        out.writeInt(followerCount)
        out.writeInt(if (isVerified) 1 else 0)
        out.writeInt(createdAt)
        out.writeString(birthDate)
        out.writeInt(if (isOpenedRequestBox) 1 else 0)
        out.writeString(requestBoxText)
        out.writeInt(if (isPremium) 1 else 0)
    }

    /**
     * Returns 0 because no special objects, such as file descriptors, are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    val birthMonthDay: String
        get() {
            return try {
                // A birthDate that does not parse throws, and the catch turns that into ""; for
                // example, "1990/03/07" gives "03/07".
                val date = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault(Locale.Category.FORMAT)).parse(birthDate) ?: ""
                SimpleDateFormat("MM/dd", Locale.getDefault(Locale.Category.FORMAT)).format(date)
            } catch (ignore : Exception) {
                ""
            }
        }

    /**
     * Multiplying by 1000L turns seconds into Long milliseconds without Int overflow; 86400 gives
     * 86400000, which is 1970/01/02 in UTC.
     */
    val createdAtText: String
        get() = DateFormat.format("yyyy/MM/dd", createdAt * 1000L).toString()

    class Creator : Parcelable.Creator<NorlaliaUser> {
        // A null string makes !! throw, and any nonzero int reads back as true.
        override fun createFromParcel(parcel: Parcel) :NorlaliaUser{
            return NorlaliaUser(
                parcel.readInt(),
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
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        // Returns an all-null array of the requested size.
        override fun newArray(size: Int): Array<NorlaliaUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NorlaliaUser> = Creator()
    }
}
