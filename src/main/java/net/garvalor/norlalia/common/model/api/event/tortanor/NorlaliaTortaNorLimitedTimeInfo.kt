/*
 * Carries a single minute limit and lets Android pass it between components as a Parcel, writing
 * and reading exactly one Int.
 */
package net.garvalor.norlalia.common.model.api.event.tortanor

import android.os.Parcel
import android.os.Parcelable

data class NorlaliaTortaNorLimitedTimeInfo(
    val maxMinutes: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NorlaliaTortaNorLimitedTimeInfo> {

            override fun createFromParcel(source: Parcel): NorlaliaTortaNorLimitedTimeInfo {
                // Reads the one Int that writeToParcel wrote, so both sides must keep this single
                // field in step.
                return NorlaliaTortaNorLimitedTimeInfo(source.readInt())
            }

            override fun newArray(size: Int): Array<NorlaliaTortaNorLimitedTimeInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(maxMinutes)
    }
}
