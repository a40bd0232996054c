/*
 * Holds one user's profile as an immutable data class that Android can pass between components as
 * a Parcelable or store as a Java Serializable. Two computed properties turn the raw creation
 * timestamp and the birth date string into display text. The parcel methods must agree on field
 * order: writeToParcel writes fields in constructor order with booleans as 1 or 0, and
 * createFromParcel reads them back in that same order.
 */
package net.garvalor.norlalia.model.api

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateFormat
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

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
    val requestBoxText: String = ""
) : Parcelable, Serializable {

    val createdAtText: String
        get() {
            // createdAt is treated as seconds since the epoch, and multiplying by the Long 1000L
            // keeps the millisecond value from overflowing Int, so 1600000000 becomes
            // 1600000000000 ms, formatted in the device's time zone.
            return DateFormat.format("yyyy/MM/dd", createdAt * 1000L).toString()
        }

    // "MM/dd" of birthDate, or an empty string when it can't be parsed
    val birthMonthDay: String
        get() {
            return try {
                // For example "1990/04/05" parses and gives "04/05", while a blank or malformed
                // string makes parse throw, which the catch turns into "".
                SimpleDateFormat("yyyy/MM/dd", Locale.getDefault(Locale.Category.FORMAT))
                    .parse(birthDate)
                    .let { SimpleDateFormat("MM/dd", Locale.getDefault(Locale.Category.FORMAT)).format(it ?: "") }
            } catch (ignored: Exception) {
                ""
            }
        }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(account)
        parcel.writeString(text)
        parcel.writeString(url)
        parcel.writeString(headerImageUrl)
        parcel.writeString(profileImageUrl)
        parcel.writeString(shareUrl)
        // Parcel has no boolean writer here, so each flag goes out as 1 or 0 and is read back with
        // != 0.
        parcel.writeInt(if (isFollowed) 1 else 0)
        parcel.writeInt(if (isFollower) 1 else 0)
        parcel.writeInt(if (isBanned) 1 else 0)
        parcel.writeInt(followedCount)
        parcel.writeInt(followerCount)
        parcel.writeInt(if (isVerified) 1 else 0)
        parcel.writeInt(createdAt)
        parcel.writeString(birthDate)
        parcel.writeInt(if (isOpenedRequestBox) 1 else 0)
        parcel.writeString(requestBoxText)
    }

    companion object CREATOR : Parcelable.Creator<NorlaliaUser> {
        override fun createFromParcel(parcel: Parcel): NorlaliaUser {
            // Arguments are positional, so each read must match the write order in writeToParcel,
            // and the !! holds because every string field is non-null when written.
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
                parcel.readString()!!
            )
        }

        /**
         * Parcel uses this to build typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<NorlaliaUser?> {
            return arrayOfNulls(size)
        }
    }
}
