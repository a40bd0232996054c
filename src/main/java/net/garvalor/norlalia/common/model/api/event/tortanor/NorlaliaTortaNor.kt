/*
 * Holds one event record (image URLs, colors, titles, optional battle data and integer times) and
 * carries it through an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order, so the two must always be
 * changed together. The color list goes out as a count followed by each element, and battle info
 * as a 0/1 flag followed by its data only when present. Nested types write themselves inline into
 * the same parcel.
 */
package net.garvalor.norlalia.common.model.api.event.tortanor

import android.os.Parcel
import android.os.Parcelable
import net.garvalor.norlalia.common.model.api.palette.NorlaliaColorCode

data class NorlaliaTortaNor(
    val id: Int,
    val imageUrl: String,
    val layerImageUrl0: String,
    val layerImageUrl1: String,
    val layerImageUrl2: String,
    val bannerImageUrl: String,
    val activeLayerIndex: Int,
    val backgroundColorCode: NorlaliaColorCode,
    val colorCodes: List<NorlaliaColorCode>,
    val title: String,
    val canvasTitle: String,
    val tag: String,
    val battleInfo: NorlaliaTortaNorBattleInfo?,
    val startAt: Int,
    val endAt: Int,
    val createdAt: Int
) : Parcelable {

    /**
     * Drops empty slots but keeps their order, so ("a", "", "c") gives ["a", "c"]; an index into
     * this list can therefore differ from the slot number 0–2. The list is rebuilt on each access.
     */
    val layerImageUrls: List<String>
        get() = buildList {
            if (layerImageUrl0.isNotEmpty()) add(layerImageUrl0)
            if (layerImageUrl1.isNotEmpty()) add(layerImageUrl1)
            if (layerImageUrl2.isNotEmpty()) add(layerImageUrl2)
        }

    class Creator : Parcelable.Creator<NorlaliaTortaNor> {
        override fun createFromParcel(parcel: Parcel): NorlaliaTortaNor {
            // Each readString()!! throws if the parcel holds a null at that position;
            // writeToParcel only writes these non-null String fields.
            return NorlaliaTortaNor(
                id = parcel.readInt(),
                imageUrl = parcel.readString()!!,
                layerImageUrl0 = parcel.readString()!!,
                layerImageUrl1 = parcel.readString()!!,
                layerImageUrl2 = parcel.readString()!!,
                bannerImageUrl = parcel.readString()!!,
                activeLayerIndex = parcel.readInt(),
                backgroundColorCode = NorlaliaColorCode.CREATOR.createFromParcel(parcel),
                colorCodes = List(parcel.readInt()) {
                    // Called once for each of the count read just before, consuming the colors in
                    // the order they were written.
                    NorlaliaColorCode.CREATOR.createFromParcel(parcel)
                },
                title = parcel.readString()!!,
                canvasTitle = parcel.readString()!!,
                tag = parcel.readString()!!,
                battleInfo = if (parcel.readInt() == 0) null else NorlaliaTortaNorBattleInfo.CREATOR.createFromParcel(parcel),
                startAt = parcel.readInt(),
                endAt = parcel.readInt(),
                createdAt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NorlaliaTortaNor?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so the Android framework can find CREATOR when unparceling
         * this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NorlaliaTortaNor> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(imageUrl)
        out.writeString(layerImageUrl0)
        out.writeString(layerImageUrl1)
        out.writeString(layerImageUrl2)
        out.writeString(bannerImageUrl)
        out.writeInt(activeLayerIndex)
        backgroundColorCode.writeToParcel(out, flags)
        // The size goes first so the reader knows how many color entries to consume.
        out.writeInt(colorCodes.size)
        colorCodes.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(title)
        out.writeString(canvasTitle)
        out.writeString(tag)
        // The 0/1 flag lets the reader tell null apart from data, because no nested bytes follow a
        // 0.
        if (battleInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            battleInfo.writeToParcel(out, flags)
        }
        out.writeInt(startAt)
        out.writeInt(endAt)
        out.writeInt(createdAt)
    }
}
