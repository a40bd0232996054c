/*
 * Holds one team's name, tag, point count and color, and converts them to Parcel values and back.
 * The strings and the Int are written directly, and the color is handed to ColorCode's own writer
 * and creator, so its fields sit inline right after point.
 */
package net.garvalor.norlalia.model.api

import android.os.Parcel
import android.os.Parcelable

/**
 * Nested twice inside TortaNorBattleInfo's parcel, once per team. Any field added here must
 * be written and read at the same position.
 */
data class TortaNorBattleTeam(
    val name: String,
    val tag: String,
    val point: Int,
    val colorCode: ColorCode,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(tag)
        dest.writeInt(point)
        colorCode.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TortaNorBattleTeam> =
            object : Parcelable.Creator<TortaNorBattleTeam> {
                override fun createFromParcel(source: Parcel): TortaNorBattleTeam {
                    return TortaNorBattleTeam(
                        name = source.readString()!!,
                        tag = source.readString()!!,
                        point = source.readInt(),
                        colorCode = ColorCode.CREATOR.createFromParcel(source),
                    )
                }

                override fun newArray(size: Int): Array<TortaNorBattleTeam?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
