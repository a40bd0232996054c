/*
 * Holds one palette's data (ids, owner, title, text, image bytes, a comma-separated color list, a
 * download flag and two timestamps) and makes it Parcelable so Android can pass it between
 * components. writeToParcel and Creator.createFromParcel must handle the fields in exactly the
 * same order, so adding, removing or reordering a field means changing both together.
 */
package net.garvalor.norlalia.service.localdata

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class Palette(
    val id: Int?,
    var paletteId: Int?,
    var workId: Int?,
    var userId: Int?,
    var userName: String?,
    var title: String,
    var text: String,
    var image: ByteArray,
    var colors: String,
    var isDownloaded: Boolean,
    var createdAt: Date,
    var lastUsedAt: Date
) : Parcelable {
    /**
     * Splits on commas and parses each piece as a decimal int, so "1,-2,3" gives [1, -2, 3]. Any
     * piece that is blank or not an int throws NumberFormatException.
     */
    fun getIntColors(): List<Int> {
        return colors.split(",").map { it.toInt() }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        paletteId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        workId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        userId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(userName)
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeByteArray(image)
        parcel.writeString(colors)
        // The reader treats any nonzero value as true.
        parcel.writeInt(if (isDownloaded) 1 else 0)
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(lastUsedAt)
    }

    override fun describeContents(): Int = 0

    /**
     * Each nullable int is read as a flag first. A flag of 0 yields null without reading a value,
     * so this matches the writer's layout. The !! calls throw NullPointerException if title, text,
     * image or colors come back null.
     */
    class Creator : Parcelable.Creator<Palette> {
        override fun createFromParcel(parcel: Parcel): Palette {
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
                    parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<Palette?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Palette> = Creator()
    }
}
