/*
 * Holds one colour palette (optional ids, owner, title, text, image bytes and its colours as a
 * comma-separated integer string) and lets it pass through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel handle the same fields in the same order, so a field added to one must
 * be added at the same position in the other. The companion also builds the built-in palette from
 * DPPalette.default().
 */
package net.garvalor.norlalia.model

import android.os.Parcel
import android.os.Parcelable
import net.garvalor.norlalia.common.model.application.DPPalette
import java.util.Date

data class Palette(
    val id : Int?,
    var paletteId : Int?,
    var workId : Int?,
    var userId : Int?,
    var userName : String?,
    var title : String,
    var text : String,
    var image : ByteArray,
    var colors : String,
    var isDownloaded: Boolean,
    var createdAt : Date,
    var lastUsedAt: Date
) : Parcelable {

    /**
     * Splits colors on commas and parses each part, so "16777215,0" gives [16777215, 0]; a part
     * with spaces or no digits makes toInt throw NumberFormatException.
     */
    fun getIntColors() : List<Int> {
        return this.colors.split(",").map { it.toInt() }
    }

    companion object {
        /**
         * The built-in palette that the older palette lists show first: DPPalette.default()'s
         * colours, stored nowhere (no id) and with no thumbnail.
         */
        @JvmStatic fun getDefalutPalette(): Palette {
            // One Date is shared so the default palette's createdAt and lastUsedAt are equal.
            val now = Date()
            return Palette(null, null, null, null, null, "Default", "", ByteArray(0),
                DPPalette.default().colors.joinToString(","), false, now, now)
        }

        @JvmField val CREATOR: Parcelable.Creator<Palette> = object : Parcelable.Creator<Palette> {
            override fun createFromParcel(parcel: Parcel): Palette {
                // Each nullable Int arrives as a flag and then, only when the flag is non-zero,
                // its value; the second readInt runs only in the else branch.
                return Palette(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createByteArray()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date)
            }

            override fun newArray(size: Int): Array<Palette?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable Int is written as 0 when null, or as 1 followed by the value, so workId 7
        // becomes 1, 7.
        if (id == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(id) }
        if (paletteId == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(paletteId!!) }
        if (workId == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(workId!!) }
        if (userId == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(userId!!) }
        out.writeString(userName)
        out.writeString(title)
        out.writeString(text)
        out.writeByteArray(image)
        out.writeString(colors)
        out.writeInt(if (isDownloaded) 1 else 0)
        out.writeSerializable(createdAt)
        out.writeSerializable(lastUsedAt)
    }
}
