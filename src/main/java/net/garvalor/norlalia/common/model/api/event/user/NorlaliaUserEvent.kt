/*
 * Holds one user event (author, text, image, size, timestamp and template canvas colors) and lets
 * it be passed between Android components as a Parcelable. writeToParcel writes the fields in a
 * fixed order, and Creator.createFromParcel reads them back in exactly that order. Any field that
 * is added or moved must therefore change in both places. The color list is written as a count
 * followed by each entry, and the reader uses that count to rebuild the list.
 */
package net.garvalor.norlalia.common.model.api.event.user

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import net.garvalor.norlalia.common.model.api.palette.NorlaliaColorCode
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser

data class NorlaliaUserEvent(
    val id: Int,
    val user: NorlaliaUser,
    val title: String,
    val tag: String,
    val text: String,
    val imageUrl: String,
    val width: Int,
    val height: Int,
    val createdAt: Int,
    val templateCanvasColorCodes: List<NorlaliaColorCode>,
    val templateCanvasImageUrl: String
) : Parcelable {
    val backgroundColor: Int
        get() {
            // The background is white only when at least one template color code's color equals
            // Color.WHITE. Otherwise, including for an empty list, it is transparent.
            val containsWhiteColor = templateCanvasColorCodes.map { it.color }.contains(Color.WHITE)
            return if (containsWhiteColor) Color.WHITE else Color.TRANSPARENT
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        user.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(tag)
        parcel.writeString(text)
        parcel.writeString(imageUrl)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(createdAt)
        // The count prefix tells createFromParcel how many color codes to read. An empty list
        // writes 0 and is read back as an empty list.
        parcel.writeInt(templateCanvasColorCodes.size)
        templateCanvasColorCodes.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(templateCanvasImageUrl)
    }

    class Creator : Parcelable.Creator<NorlaliaUserEvent> {
        override fun createFromParcel(parcel: Parcel) = NorlaliaUserEvent(
            id = parcel.readInt(),
            user = NorlaliaUser.CREATOR.createFromParcel(parcel),
            title = parcel.readString()!!,
            tag = parcel.readString()!!,
            text = parcel.readString()!!,
            imageUrl = parcel.readString()!!,
            width = parcel.readInt(),
            height = parcel.readInt(),
            createdAt = parcel.readInt(),
            templateCanvasColorCodes = run {
                val colorCodeSize = parcel.readInt()
                List<NorlaliaColorCode>(colorCodeSize) {
                    NorlaliaColorCode.CREATOR.createFromParcel(parcel)
                }
            },
            templateCanvasImageUrl = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<NorlaliaUserEvent>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NorlaliaUserEvent> = Creator()
    }
}
