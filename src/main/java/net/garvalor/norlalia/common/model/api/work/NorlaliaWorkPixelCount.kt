/*
 * Pairs a color code with a pixel count and parcels them as the color code's own fields followed
 * by one Int count.
 */
package net.garvalor.norlalia.common.model.api.work

import android.os.Parcel
import android.os.Parcelable
import net.garvalor.norlalia.common.model.api.palette.NorlaliaColorCode

data class NorlaliaWorkPixelCount(
    val colorCode: NorlaliaColorCode,
    val count: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NorlaliaWorkPixelCount> {
            override fun createFromParcel(source: Parcel): NorlaliaWorkPixelCount {
                // Arguments are evaluated left to right, so the color code is read first and the
                // count after it, matching writeToParcel's order.
                return NorlaliaWorkPixelCount(NorlaliaColorCode.CREATOR.createFromParcel(source), source.readInt())
            }

            override fun newArray(size: Int): Array<NorlaliaWorkPixelCount?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        colorCode.writeToParcel(dest, flags)
        dest.writeInt(count)
    }
}
