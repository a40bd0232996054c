/*
 * Bundles everything one upload needs so it can be passed between Android components as a
 * Parcelable: the file, a bitmap, a title, tags, a visibility flag, three ids and a color string.
 * writeToParcel and CREATOR.createFromParcel must write and read the same fields, with the same
 * types, in exactly the same order.
 */
package net.garvalor.norlalia.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class UploadWorkInfo(val file: File,
                          val bitmap: Bitmap,
                          val title: String,
                          val tags: List<String>,
                          val isVisibleEvent: Boolean,
                          val tortaNorId: Int,
                          val userEventId: Int,
                          val odaiId: Int,
                          val hexColors: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The file goes through Java serialization, so the reader casts readSerializable back to
        // File.
        dest.writeSerializable(file)
        dest.writeParcelable(bitmap, flags)
        dest.writeString(title)
        dest.writeStringList(tags)
        // The Boolean is written as an int, 1 or 0, and the reader treats any nonzero value as
        // true.
        dest.writeInt(if (isVisibleEvent) 1 else 0)
        dest.writeInt(tortaNorId)
        dest.writeInt(userEventId)
        dest.writeInt(odaiId)
        dest.writeString(hexColors)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadWorkInfo> = object : Parcelable.Creator<UploadWorkInfo> {
            override fun createFromParcel(source: Parcel): UploadWorkInfo {
                // Reads the fields in writeToParcel's order. Each !! throws if a value reads back
                // as null, which the non-null properties rule out on the writing side.
                return UploadWorkInfo(
                        source.readSerializable() as File,
                        source.readParcelable(UploadWorkInfo::class.java.classLoader)!!,
                        source.readString()!!,
                        source.createStringArrayList()!!,
                        source.readInt() != 0,
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readString()!!)
            }

            override fun newArray(size: Int): Array<UploadWorkInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
