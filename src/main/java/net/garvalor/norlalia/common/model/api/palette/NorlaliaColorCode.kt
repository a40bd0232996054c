/*
 * Mutable RGBA color that converts to an Android packed color int and a hex string, and moves
 * through Parcels by writing and reading its four channels in one fixed order.
 */
package net.garvalor.norlalia.common.model.api.palette

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

data class NorlaliaColorCode(var red: Int, var green: Int, var blue: Int, var alpha: Int) : Parcelable {

    val color: Int
        get() = Color.argb(alpha, red, green, blue)

    /**
     * Masking drops alpha and "%06x" pads with zeros, so red 0, green 0, blue 16 gives "000010".
     */
    val hexColor: String
        get() = String.format("%06x", 0xFFFFFF and color)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(red)
        out.writeInt(green)
        out.writeInt(blue)
        out.writeInt(alpha)
    }

    companion object CREATOR : Parcelable.Creator<NorlaliaColorCode> {
        override fun createFromParcel(parcel: Parcel): NorlaliaColorCode {
            // The reads are positional, so they must stay in writeToParcel's red, green, blue,
            // alpha order.
            return NorlaliaColorCode(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<NorlaliaColorCode?> {
            return arrayOfNulls(size)
        }
    }

}
