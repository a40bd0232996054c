/*
 * Holds one team's name, tag, point count and color, and carries it through a Parcel.
 * writeToParcel writes name, tag, point and then the color, and Creator reads them in that same
 * order. Because it writes inline into a shared parcel, any change to this order also shifts every
 * field read after it by the enclosing types.
 */
package net.garvalor.norlalia.common.model.api.event.tortanor

import android.os.Parcel
import android.os.Parcelable
import net.garvalor.norlalia.common.model.api.palette.NorlaliaColorCode

data class NorlaliaTortaNorBattleTeam(
    val name: String,
    val tag: String,
    val point: Int,
    val colorCode: NorlaliaColorCode
) : Parcelable {

    class Creator : Parcelable.Creator<NorlaliaTortaNorBattleTeam> {
        override fun createFromParcel(parcel: Parcel): NorlaliaTortaNorBattleTeam {
            // readString()!! throws if a null string sits at that position in the parcel.
            return NorlaliaTortaNorBattleTeam(
                name = parcel.readString()!!,
                tag = parcel.readString()!!,
                point = parcel.readInt(),
                colorCode = NorlaliaColorCode.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NorlaliaTortaNorBattleTeam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NorlaliaTortaNorBattleTeam> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(tag)
        out.writeInt(point)
        // The color is written last, so its bytes end this team's section before the next record's
        // fields.
        colorCode.writeToParcel(out, flags)
    }
}
