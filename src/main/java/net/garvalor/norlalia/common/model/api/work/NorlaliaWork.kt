/*
 * Models a posted work, with its image, author, engagement counts and optional event links, and
 * lets it move between Android components as a Parcel. The parcel constructor reads values in
 * exactly the order writeToParcel writes them, so the two must always change together. CREATOR is
 * how Android rebuilds the object. Computed properties derive ratios, a color string, a background
 * color, translation text and event flags from the stored fields.
 */
package net.garvalor.norlalia.common.model.api.work

import android.os.Parcel
import android.os.Parcelable

import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaOdai
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaTortaNor
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import net.garvalor.norlalia.common.model.api.palette.NorlaliaColorCode
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this from JSON, where the caption arrives under the key "text".
 */
data class NorlaliaWork(
    val id: Int,
    val user: NorlaliaUser,
    val imageUrl: String,
    val thumbnailImageUrl: String,
    val shareUrl: String,
    val title: String,
    @SerializedName("text")
    val caption: String,
    val width: Int,
    val height: Int,
    val cropRect: NorlaliaWorkCropRect?,
    val likeCount: Int,
    val isLike: Boolean,
    val allowThread: Boolean,
    val isAnimation: Boolean,
    val createdAt: Int,
    val colorCodes: List<NorlaliaColorCode>,
    val tags: List<String>,
    val userEventId: Int,
    val userEvent: NorlaliaUserEvent?,
    val tortaNorId: Int,
    val tortaNor: NorlaliaTortaNor?,
    val odaiId: Int,
    val odai: NorlaliaOdai?,
    val uploadInfoText: String,
    val isEnabledImport: Boolean,
    val isRepicted: Boolean,
    val repictCount: Int,
    val threadCount: Int,
) : Parcelable {

    /**
     * Any order mismatch with writeToParcel shifts every later field. Non-null fields use !!, so a
     * parcel with a missing value throws. The unchecked cast lets the list of nullable reads pass
     * as non-null color codes.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable(NorlaliaWork::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else NorlaliaWorkCropRect.CREATOR.createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt().let { size ->
            ArrayList<NorlaliaColorCode?>(size).also { list ->
                repeat(size) {
                    // Reads one color code per write made in writeToParcel's forEach.
                    list.add(parcel.readParcelable(NorlaliaWork::class.java.classLoader))
                }
            } as List<NorlaliaColorCode>
        },
        parcel.createStringArrayList()!!,
        parcel.readInt(),
        parcel.readParcelable(NorlaliaWork::class.java.classLoader),
        parcel.readInt(),
        parcel.readParcelable(NorlaliaWork::class.java.classLoader),
        parcel.readInt(),
        parcel.readParcelable(NorlaliaWork::class.java.classLoader),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
    )

    /**
     * For example, 1200 by 800 gives 1.5.
     */
    val aspectRatio: Float
        get() = width.toFloat() / height.toFloat()

    /**
     * Prefers the crop rectangle's own size, so a 300 by 600 crop gives 0.5 whatever the full
     * image is.
     */
    val cropRectAspectRatio: Float
        get() = if (cropRect == null) aspectRatio else cropRect.width.toFloat() / cropRect.height.toFloat()

    /**
     * Joins each color with commas and no spaces; an empty list gives "".
     */
    val colors: String
        get() = colorCodes.map { it.color }.joinToString(",")

    /**
     * Returns opaque white as an ARGB Int when any code's color equals it, otherwise 0.
     */
    val backgroundColor: Int
        get() = if (colorCodes.map { it.color }.contains(0xffffffff.toInt())) 0xffffffff.toInt() else 0

    /**
     * An empty caption gives the title alone; otherwise a blank line separates title and caption.
     */
    val translateText: String
        get() = if (caption.isEmpty()) title else "$title\n\n$caption"

    /**
     * Ids of zero or below mean no link, so odaiId 3 with the others 0 gives true.
     */
    val joinedEvent: Boolean
        get() = userEventId > 0 || tortaNorId > 0 || odaiId > 0

    val joinedUserEvent: Boolean
        get() = userEventId > 0

    val joinedTortaNor: Boolean
        get() = tortaNorId > 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeParcelable(user, flags)
        parcel.writeString(imageUrl)
        parcel.writeString(thumbnailImageUrl)
        parcel.writeString(shareUrl)
        parcel.writeString(title)
        parcel.writeString(caption)
        parcel.writeInt(width)
        parcel.writeInt(height)
        // A 0 or 1 marker precedes the crop rect so the constructor knows whether one follows.
        if (cropRect == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cropRect.writeToParcel(parcel, flags)
        }
        parcel.writeInt(likeCount)
        // Booleans go out as 1 or 0 because the constructor reads them back with != 0.
        parcel.writeInt(if (isLike) 1 else 0)
        parcel.writeInt(if (allowThread) 1 else 0)
        parcel.writeInt(if (isAnimation) 1 else 0)
        parcel.writeInt(createdAt)
        // colorCodesをParcelableとして書き込む
        parcel.writeInt(colorCodes.size)  // リストのサイズを保存
        // The size written just above tells the constructor how many items to read.
        colorCodes.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeStringList(tags)
        parcel.writeInt(userEventId)
        // A null userEvent is still written, and readParcelable returns it as null.
        parcel.writeParcelable(userEvent, flags)
        parcel.writeInt(tortaNorId)
        parcel.writeParcelable(tortaNor, flags)
        parcel.writeInt(odaiId)
        parcel.writeParcelable(odai, flags)
        parcel.writeString(uploadInfoText)
        parcel.writeInt(if (isEnabledImport) 1 else 0)
        parcel.writeInt(if (isRepicted) 1 else 0)
        parcel.writeInt(repictCount)
        parcel.writeInt(threadCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NorlaliaWork> {
            override fun createFromParcel(parcel: Parcel): NorlaliaWork {
                return NorlaliaWork(parcel)
            }

            override fun newArray(size: Int): Array<NorlaliaWork?> = arrayOfNulls(size)
        }
    }
}
