/*
 * Carries the data of a work to upload and lets Android pass it through a Parcel. writeToParcel
 * writes the fields in one fixed order, and ParcelCreator reads them back in that same order, so
 * the two must always change together. An extension at the end copies the model class of the same
 * name into it, field by field.
 */
package upload

import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class UploadWorkInfo(
        val file: File,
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
        val CREATOR: Parcelable.Creator<UploadWorkInfo> = ParcelCreator()
    }

    /**
     * No file descriptors are written, so the contents mask is zero.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The File is written as a Serializable, and createFromParcel restores it with
        // readSerializable and a cast to File.
        dest.writeSerializable(file)
        dest.writeString(title)
        dest.writeStringList(tags)
        // The boolean is stored as an Int, 1 for true and 0 for false. Reading treats any non-zero
        // value as true.
        dest.writeInt(if (isVisibleEvent) 1 else 0)
        dest.writeInt(tortaNorId)
        dest.writeInt(userEventId)
        dest.writeInt(odaiId)
        dest.writeString(hexColors)
    }

    class ParcelCreator : Parcelable.Creator<UploadWorkInfo> {
        override fun createFromParcel(parcel: Parcel): UploadWorkInfo {
            // The !! on title and hexColors make a null string read from the parcel throw at once,
            // instead of producing an object with a null field.
            return UploadWorkInfo(
                    file = parcel.readSerializable() as File,
                    title = parcel.readString()!!,
                    tags = parcel.createStringArrayList()!!,
                    isVisibleEvent = parcel.readInt() != 0,
                    tortaNorId = parcel.readInt(),
                    userEventId = parcel.readInt(),
                    odaiId = parcel.readInt(),
                    hexColors = parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<UploadWorkInfo?> = arrayOfNulls(size)
    }
}

/** The editors' post info as the upload screen takes it (the preview bitmap stays behind). */
fun net.garvalor.norlalia.model.UploadWorkInfo.toUploadWorkInfo() =
    UploadWorkInfo(file, title, tags, isVisibleEvent, tortaNorId, userEventId, odaiId, hexColors)
