/*
 * Holds a themed prompt with its colors and date, and makes it Parcelable. The color list is
 * written as a count followed by each ColorCode inline with no class header. The constructor
 * rebuilds the list by reading that count and calling ColorCode.CREATOR that many times.
 */
package net.garvalor.norlalia.model.api

import android.os.Parcel
import android.os.Parcelable

data class Odai(
  val id: Int,
  val title: String,
  val tag: String,
  val colorCodes: List<ColorCode>,
  val heldDate: String,
) : Parcelable {
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.run {
      val list = mutableListOf<ColorCode>()
      // The count must come before the items so the loop knows how many to read. For example, a
      // count of 2 reads two ColorCodes, and a count of 0 leaves the list empty.
      repeat(readInt()) {
        list += ColorCode.CREATOR.createFromParcel(this)
      }
      list
    },
    parcel.readString()!!,
  )

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int,
  ) {
    parcel.run {
      writeInt(id)
      writeString(title)
      writeString(tag)
      writeInt(colorCodes.size)
      colorCodes.forEach {
        it.writeToParcel(parcel, flags)
      }
      writeString(heldDate)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Odai> =
      object : Parcelable.Creator<Odai> {
        override fun createFromParcel(parcel: Parcel) = Odai(parcel)

        override fun newArray(size: Int): Array<Odai?> = arrayOfNulls(size)
      }
  }
}
