/*
 * Parcelable value pairing an image resource and its display Size with a text resource.
 */
package tooltip

import android.os.Parcel
import android.os.Parcelable
import android.util.Size

data class TooltipImage(val imageRes: Int, val imageSize: Size, val textRes: Int) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order int, Size, int must match the read order in createFromParcel.
        dest.writeInt(imageRes)
        dest.writeSize(imageSize)
        dest.writeInt(textRes)
    }

    /**
     * Android finds the creator through the static CREATOR field that this companion's name
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<TooltipImage> {
        override fun createFromParcel(parcel: Parcel): TooltipImage {
            return TooltipImage(parcel.readInt(), parcel.readSize(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<TooltipImage?> {
            return arrayOfNulls(size)
        }
    }
}
