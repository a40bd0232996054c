/*
 * Holds a battle description and two teams, and flattens them into a Parcel. writeToParcel writes
 * the description and then each team's own fields, and CREATOR reads them back in that order,
 * passing each team to TortaNorBattleTeam's creator.
 */
package net.garvalor.norlalia.model.api

import android.os.Parcel
import android.os.Parcelable

/**
 * Written inside TortaNor's parcel after its presence flag, so the field order here must
 * match createFromParcel exactly.
 */
data class TortaNorBattleInfo(
    val description: String,
    val teamOne: TortaNorBattleTeam,
    val teamTwo: TortaNorBattleTeam,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        // teamOne is written before teamTwo, and the creator reads them in the same order;
        // swapping either side would swap the teams after restore.
        teamOne.writeToParcel(dest, flags)
        teamTwo.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TortaNorBattleInfo> =
            object : Parcelable.Creator<TortaNorBattleInfo> {
                override fun createFromParcel(source: Parcel): TortaNorBattleInfo {
                    return TortaNorBattleInfo(
                        description = source.readString()!!,
                        teamOne = TortaNorBattleTeam.CREATOR.createFromParcel(source),
                        teamTwo = TortaNorBattleTeam.CREATOR.createFromParcel(source),
                    )
                }

                override fun newArray(size: Int): Array<TortaNorBattleInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
