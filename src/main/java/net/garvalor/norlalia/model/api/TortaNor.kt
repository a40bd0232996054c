/*
 * Holds one item's image URLs, colors, titles, optional battle info and three Int times, and lets
 * Android flatten it into a Parcel and rebuild it. writeToParcel writes every field in a fixed
 * sequence, and CREATOR.createFromParcel reads them back in that same sequence. Nested ColorCode
 * and TortaNorBattleInfo values are handed to their own writers and creators. The color list is
 * preceded by its size and the battle info by a 0/1 flag, so the reader knows how many values
 * follow.
 */
package net.garvalor.norlalia.model.api

import android.os.Parcel
import android.os.Parcelable

data class TortaNor(
    val id: Int,
    val imageUrl: String,
    val layerImageUrl0: String,
    val layerImageUrl1: String,
    val layerImageUrl2: String,
    val bannerImageUrl: String,
    val activeLayerIndex: Int,
    val backgroundColorCode: ColorCode,
    val colorCodes: List<ColorCode>,
    val title: String,
    val canvasTitle: String,
    val tag: String,
    val battleInfo: TortaNorBattleInfo?,
    val startAt: Int,
    val endAt: Int,
    val createdAt: Int,
) : Parcelable {

    /**
     * Rebuilt on each access, keeping slot order and skipping empty URLs; for example "a", "", "c"
     * gives ["a", "c"].
     */
    val layerImageUrls: List<String>
        get() = buildList {
            if (layerImageUrl0.isNotEmpty()) add(layerImageUrl0)
            if (layerImageUrl1.isNotEmpty()) add(layerImageUrl1)
            if (layerImageUrl2.isNotEmpty()) add(layerImageUrl2)
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(imageUrl)
        dest.writeString(layerImageUrl0)
        dest.writeString(layerImageUrl1)
        dest.writeString(layerImageUrl2)
        dest.writeString(bannerImageUrl)
        dest.writeInt(activeLayerIndex)
        // The color's own fields are written inline here, so the reader must rebuild it at this
        // same point.
        backgroundColorCode.writeToParcel(dest, flags)
        // The size is written first so the reader can rebuild exactly that many entries; an empty
        // list writes only 0.
        dest.writeInt(colorCodes.size)
        for (colorCode in colorCodes) {
            colorCode.writeToParcel(dest, flags)
        }
        dest.writeString(title)
        dest.writeString(canvasTitle)
        dest.writeString(tag)
        // Presence flag for the optional battle info
        if (battleInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            battleInfo.writeToParcel(dest, flags)
        }
        dest.writeInt(startAt)
        dest.writeInt(endAt)
        dest.writeInt(createdAt)
    }

    /**
     * Returns 0 to signal that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Exposed as a static Java field, which Android's Parcelable mechanism needs in order to
         * find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TortaNor> = object : Parcelable.Creator<TortaNor> {
            override fun createFromParcel(source: Parcel): TortaNor {
                return TortaNor(
                    id = source.readInt(),
                    imageUrl = source.readString()!!,
                    layerImageUrl0 = source.readString()!!,
                    layerImageUrl1 = source.readString()!!,
                    layerImageUrl2 = source.readString()!!,
                    bannerImageUrl = source.readString()!!,
                    activeLayerIndex = source.readInt(),
                    backgroundColorCode = ColorCode.CREATOR.createFromParcel(source),
                    colorCodes = List(source.readInt()) { ColorCode.CREATOR.createFromParcel(source) },
                    title = source.readString()!!,
                    canvasTitle = source.readString()!!,
                    tag = source.readString()!!,
                    battleInfo = if (source.readInt() == 0) {
                        // A flag of 0 means no battle info was written, so nothing more is read
                        // for it.
                        null
                    } else {
                        // Any non-zero flag means the nested fields follow immediately.
                        TortaNorBattleInfo.CREATOR.createFromParcel(source)
                    },
                    startAt = source.readInt(),
                    endAt = source.readInt(),
                    createdAt = source.readInt(),
                )
            }

            // The framework fills this all-null array itself.
            override fun newArray(size: Int): Array<TortaNor?> {
                return arrayOfNulls(size)
            }
        }
    }
}
