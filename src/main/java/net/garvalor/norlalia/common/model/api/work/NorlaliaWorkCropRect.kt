/*
 * Holds a mutable width and height and sends them through an Android Parcel, writing width then
 * height and reading them back in that same order through CREATOR.
 */
package net.garvalor.norlalia.common.model.api.work

import android.os.Parcel
import android.os.Parcelable

data class NorlaliaWorkCropRect(
    var width: Int,
    var height: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(width)
        dest.writeInt(height)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NorlaliaWorkCropRect> = object : Parcelable.Creator<NorlaliaWorkCropRect> {
            override fun createFromParcel(parcel: Parcel?): NorlaliaWorkCropRect {
                // The argument order must match writeToParcel: the first int read becomes width
                // and the second becomes height.
                return NorlaliaWorkCropRect(parcel!!.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<NorlaliaWorkCropRect?> {
                return arrayOfNulls(size)
            }
        }
    }
}
