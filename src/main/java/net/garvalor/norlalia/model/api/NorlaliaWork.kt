/*
 * Holds one artwork record, with Gson mapping the JSON key "text" to caption, and derives color
 * strings, a background color and participation flags from its fields. It implements Parcelable by
 * hand, so writeToParcel and CREATOR.createFromParcel must read every field in the same order and
 * type. Booleans travel as 1/0 ints, and the color list travels as a count followed by each entry.
 */
package net.garvalor.norlalia.model.api

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NorlaliaWork(
    var id: Int,
    var user: NorlaliaUser,
    var imageUrl: String,
    var thumbnailImageUrl: String,
    var shareUrl: String,
    var title: String,
    @SerializedName("text") var caption: String,
    var width: Int,
    var height: Int,
    var likeCount: Int,
    var isLike: Boolean,
    var allowThread: Boolean,
    var isAnimation: Boolean,
    var createdAt: Int,
    var colorCodes: List<ColorCode>,
    var tags: List<String>,
    var userEventId: Int,
    var tortaNorId: Int,
    var odaiId: Int,
    var uploadInfoText: String,
    var isEnabledImport: Boolean
) : Parcelable {

    /**
     * Color ints joined in list order, so two codes give "first,second" with no sorting.
     */
    val colors: String
        get() = colorCodes
            .map { it.color }
            .joinToString(",")

    // Colors ordered by hue, highest first
    val sortedColors: String
        get() = colorCodes
            .map { colorCode ->
                val hsv = FloatArray(3)
                // Keeping the original int beside its hue means sorting uses the hue while the
                // output still lists the exact colors; equal hues keep their list order.
                val color = colorCode.color
                Color.colorToHSV(color, hsv)
                hsv[0] to color
            }
            .sortedByDescending { it.first }
            .map { it.second }
            .joinToString(",")

    /**
     * Any positive id counts as joined, so zero or a negative id means not joined.
     */
    val joinedTortaNor: Boolean
        get() = tortaNorId > 0

    val joinedUserEvent: Boolean
        get() = userEventId > 0

    // White when the palette contains white, otherwise transparent
    val backgroundColor: Int
        get() = if (colorCodes.map { it.color }.contains(Color.WHITE)) Color.WHITE else Color.TRANSPARENT

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        // The user is written inline with no null marker, so the reader calls NorlaliaUser.CREATOR
        // directly.
        user.writeToParcel(this, flags)
        writeString(imageUrl)
        writeString(thumbnailImageUrl)
        writeString(shareUrl)
        writeString(title)
        writeString(caption)
        writeInt(width)
        writeInt(height)
        writeInt(likeCount)
        // The reader turns any nonzero int back into true.
        writeInt(if (isLike) 1 else 0)
        writeInt(if (allowThread) 1 else 0)
        writeInt(if (isAnimation) 1 else 0)
        writeInt(createdAt)
        // The count must come before the entries so the reader knows how many ColorCode objects to
        // read back.
        writeInt(colorCodes.size)
        colorCodes.forEach { it ->
            it.writeToParcel(this, flags)
        }
        writeStringList(tags)
        writeInt(userEventId)
        writeInt(tortaNorId)
        writeInt(odaiId)
        writeString(uploadInfoText)
        writeInt(if (isEnabledImport) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<NorlaliaWork> {
        override fun createFromParcel(source: Parcel): NorlaliaWork = with(source) {
            // The arguments are positional, so their order must mirror writeToParcel step by step,
            // and each readString()!! throws if the matching string was written as null.
            NorlaliaWork(
                readInt(),
                NorlaliaUser.CREATOR.createFromParcel(this),
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readInt(),
                readInt(),
                readInt(),
                readInt() != 0,
                readInt() != 0,
                readInt() != 0,
                readInt(),
                readInt().let { count ->
                    ArrayList<ColorCode>(count).apply {
                        // A count of 0 yields an empty list without reading anything further.
                        for (i in 0 until count) add(ColorCode.CREATOR.createFromParcel(source))
                    }
                },
                createStringArrayList()!!,
                readInt(),
                readInt(),
                readInt(),
                readString()!!,
                readInt() != 0
            )
        }

        /**
         * The array comes back filled with nulls for the caller to populate.
         */
        override fun newArray(size: Int): Array<NorlaliaWork?> = arrayOfNulls(size)
    }
}
