/*
 * Holds the options for the draw-size selection screen and writes them to an Android Parcel and
 * reads them back by hand. writeToParcel and CREATOR must handle the fields in the same order, so
 * a new field has to go at the same position in both.
 */
package net.garvalor.norlalia.ui.draw.create

import android.os.Parcel
import android.os.Parcelable
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType

data class SelectDrawSizeParam(
    val drawType: DrawType,
    val source: Source,
    val palette: Palette? = null,
    val userEventId: Int = 0,
    val tag: String = "",
    val tortaNorId: Int = 0,
    val odaiId: Int = 0,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(drawType.name)
        source.writeToParcel(dest, flags)
        // Presence flag: 1 when palette is set and 0 when it is null. The palette itself follows
        // only when it is present.
        dest.writeInt(palette?.let { 1 } ?: 0)
        palette?.writeToParcel(dest, flags)
        dest.writeInt(userEventId)
        dest.writeString(tag)
        dest.writeInt(tortaNorId)
        dest.writeInt(odaiId)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where the Android Parcelable framework
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SelectDrawSizeParam> = object : Parcelable.Creator<SelectDrawSizeParam> {
            override fun createFromParcel(source: Parcel): SelectDrawSizeParam = SelectDrawSizeParam(
                drawType = DrawType.valueOf(source.readString()!!),
                source = Source.CREATOR.createFromParcel(source),
                palette = when (source.readInt()) {
                    0 -> null
                    else -> Palette.CREATOR.createFromParcel(source)
                },
                userEventId = source.readInt(),
                tag = source.readString()!!,
                tortaNorId = source.readInt(),
                odaiId = source.readInt(),
            )

            override fun newArray(size: Int): Array<SelectDrawSizeParam?> = arrayOfNulls(size)
        }
    }
}
