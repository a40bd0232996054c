/*
 * Pairs a description with two teams and carries them through a Parcel. The description is written
 * first, then each team writes its own fields inline, and Creator reads them back in that same
 * order.
 */
package net.garvalor.norlalia.common.model.api.event.tortanor

import android.os.Parcel
import android.os.Parcelable

data class NorlaliaTortaNorBattleInfo(
    val description: String,
    val teamOne: NorlaliaTortaNorBattleTeam,
    val teamTwo: NorlaliaTortaNorBattleTeam
) : Parcelable {

    class Creator : Parcelable.Creator<NorlaliaTortaNorBattleInfo> {
        override fun createFromParcel(parcel: Parcel): NorlaliaTortaNorBattleInfo {
            // The teams are read in the order they were written, so swapping the two reads would
            // exchange teamOne and teamTwo.
            return NorlaliaTortaNorBattleInfo(
                description = parcel.readString()!!,
                teamOne = NorlaliaTortaNorBattleTeam.CREATOR.createFromParcel(parcel),
                teamTwo = NorlaliaTortaNorBattleTeam.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NorlaliaTortaNorBattleInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NorlaliaTortaNorBattleInfo> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        // The order here must match the reads in createFromParcel.
        teamOne.writeToParcel(out, flags)
        teamTwo.writeToParcel(out, flags)
    }
}
