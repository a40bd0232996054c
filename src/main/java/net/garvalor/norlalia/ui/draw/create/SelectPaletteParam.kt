/*
 * Carries the options for opening the palette dialog as a Parcelable so they can travel in
 * fragment arguments. writeToParcel and createFromParcel must handle the fields in the same order.
 */
package net.garvalor.norlalia.ui.draw.create

import android.os.Parcel
import android.os.Parcelable
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType

data class SelectPaletteParam(
    val drawType: DrawType,
    val source: Source,
    val canvasWidth: Int,
    val canvasHeight: Int,
    val userEventId: Int,
    val tag: String,
    val tortaNorId: Int,
    val odaiId: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by name, and valueOf throws if the name does not match a DrawType
        // constant.
        parcel.writeString(drawType.name)
        // Source writes its fields inline, so reading depends on Source.CREATOR consuming exactly
        // those fields.
        source.writeToParcel(parcel, flags)
        parcel.writeInt(canvasWidth)
        parcel.writeInt(canvasHeight)
        parcel.writeInt(userEventId)
        parcel.writeString(tag)
        parcel.writeInt(tortaNorId)
        parcel.writeInt(odaiId)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<SelectPaletteParam> {
        override fun createFromParcel(parcel: Parcel): SelectPaletteParam {
            // The non-null assertions throw if either string was written as null.
            return SelectPaletteParam(
                DrawType.valueOf(parcel.readString()!!),
                Source.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SelectPaletteParam?> {
            return arrayOfNulls(size)
        }
    }
}
