/*
 * Carries an odai's id, title, tag, color codes and held date between Android components by
 * packing them into a Parcel. writeToParcel and CREATOR must keep the same field order, or reads
 * will pick up the wrong values.
 */
package net.garvalor.norlalia.common.model.api.event.tortanor

import android.os.Parcel
import android.os.Parcelable
import net.garvalor.norlalia.common.model.api.palette.NorlaliaColorCode

data class NorlaliaOdai(
  val id: Int,
  val title: String,
  val tag: String,
  val colorCodes: List<NorlaliaColorCode>,
  val heldDate: String,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(id)
    out.writeString(title)
    out.writeString(tag)
    // This size prefix tells createFromParcel how many color codes to read.
    out.writeInt(colorCodes.size)
    colorCodes.forEach { code ->
      code.writeToParcel(out, flags)
    }
    out.writeString(heldDate)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<NorlaliaOdai> = object : Parcelable.Creator<NorlaliaOdai> {
      // The non-null asserts throw if a string field was written as null.
      override fun createFromParcel(parcel: Parcel) = NorlaliaOdai(
        id = parcel.readInt(),
        title = parcel.readString()!!,
        tag = parcel.readString()!!,
        colorCodes = List(parcel.readInt()) {
          NorlaliaColorCode.CREATOR.createFromParcel(parcel)
        },
        heldDate = parcel.readString()!!,
      )

      override fun newArray(size: Int): Array<NorlaliaOdai?> {
        return arrayOfNulls(size)
      }
    }
  }
}
