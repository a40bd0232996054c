/*
 * Gathers a work's image file, optional Draw, title, tags, event ids and color string so it can
 * travel in a Parcel. writeToParcel and createFromParcel must handle the fields in the same order,
 * since a Parcel stores no field names and a mismatch shifts every later read.
 */
package net.garvalor.norlalia.common.model.application

import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class UploadWorkInfo(
    val file: File,
    val draw: Draw?,
    val title: String,
    val tags: List<String>,
    val isVisibleEvent: Boolean,
    val tortaNorId: Int,
    val userEventId: Int,
    val odaiId: Int,
    val hexColors: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UploadWorkInfo> {
            override fun createFromParcel(source: Parcel): UploadWorkInfo {
                return UploadWorkInfo(
                    source.readSerializable() as File,
                    source.readSerializable() as Draw?,
                    source.readString()!!,
                    source.createStringArrayList()!!,
                    source.readInt() != 0,
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<UploadWorkInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(file)
        dest.writeSerializable(draw)
        dest.writeString(title)
        dest.writeStringList(tags)
        dest.writeInt(if (isVisibleEvent) 1 else 0)
        dest.writeInt(tortaNorId)
        dest.writeInt(userEventId)
        dest.writeInt(odaiId)
        dest.writeString(hexColors)
    }
}
