/*
 * Carries one user event and lets Android pass it through a Parcel. writeToParcel writes the
 * fields in a fixed order, handing the user and each color code to their own writeToParcel, and
 * CREATOR.createFromParcel reads them back in that same order, so both sides must change together.
 * backgroundColor is computed on each access from the palette, and is neither stored nor
 * parcelled.
 */
package net.garvalor.norlalia.model.api

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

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
  val templateCanvasColorCodes: List<ColorCode>,
  val templateCanvasImageUrl: String
) : Parcelable {
  // White when the template palette contains white, otherwise transparent
  val backgroundColor: Int
    get() = if (templateCanvasColorCodes.map { it.color }.contains(Color.WHITE)) {
      Color.WHITE
    } else {
      Color.TRANSPARENT
    }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(id)
    user.writeToParcel(out, flags)
    out.writeString(title)
    out.writeString(tag)
    out.writeString(text)
    out.writeString(imageUrl)
    out.writeInt(width)
    out.writeInt(height)
    out.writeInt(createdAt)
    // The count lets the reader know how many ColorCode entries follow; an empty list writes 0 and
    // reads back as an empty list.
    out.writeInt(templateCanvasColorCodes.size)
    templateCanvasColorCodes.forEach { it.writeToParcel(out, flags) }
    out.writeString(templateCanvasImageUrl)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<NorlaliaUserEvent> {
    override fun createFromParcel(parcel: Parcel): NorlaliaUserEvent {
      val id = parcel.readInt()
      val user: NorlaliaUser = NorlaliaUser.CREATOR.createFromParcel(parcel)
      // The !! throws a NullPointerException if the parcel holds a null string at this position.
      val title = parcel.readString()!!
      val tag = parcel.readString()!!
      val text = parcel.readString()!!
      val imageUrl = parcel.readString()!!
      val width = parcel.readInt()
      val height = parcel.readInt()
      val createdAt = parcel.readInt()
      val templateCanvasColorCodesSize = parcel.readInt()
      val templateCanvasColorCodes = mutableListOf<ColorCode>()
      // With a count of 3, this reads three ColorCode entries and leaves the parcel positioned at
      // templateCanvasImageUrl.
      for (i in 0 until templateCanvasColorCodesSize) {
        templateCanvasColorCodes.add(ColorCode.CREATOR.createFromParcel(parcel))
      }
      val templateCanvasImageUrl = parcel.readString()!!
      return NorlaliaUserEvent(
        id = id,
        user = user,
        title = title,
        tag = tag,
        text = text,
        imageUrl = imageUrl,
        width = width,
        height = height,
        createdAt = createdAt,
        templateCanvasColorCodes = templateCanvasColorCodes,
        templateCanvasImageUrl = templateCanvasImageUrl
      )
    }

    override fun newArray(size: Int): Array<NorlaliaUserEvent?> {
      return arrayOfNulls(size)
    }
  }
}
