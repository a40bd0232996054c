/*
 * A mutable RGBA color with one int per channel. It converts to a packed Android color int and to
 * a six-digit hex string, and it is parcelled in red, green, blue, alpha order.
 */
package net.garvalor.norlalia.model.api

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ColorCode(
    var red: Int,
    var green: Int,
    var blue: Int,
    var alpha: Int
) : Parcelable, Serializable {

    val hexColor: String
        get() = String.format("%06x", color and 0xFFFFFF)

    val color: Int
        get() = Color.argb(alpha, red, green, blue)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(red)
        dest.writeInt(green)
        dest.writeInt(blue)
        dest.writeInt(alpha)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColorCode> = object : Parcelable.Creator<ColorCode> {
            override fun createFromParcel(source: Parcel): ColorCode {
                // The arguments follow the constructor and write order: red, green, blue, then
                // alpha.
                return ColorCode(source.readInt(), source.readInt(), source.readInt(), source.readInt())
            }

            override fun newArray(size: Int): Array<ColorCode?> {
                return arrayOfNulls(size)
            }
        }
    }
}
