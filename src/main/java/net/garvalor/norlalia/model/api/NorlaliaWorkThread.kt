/*
 * Carries one thread entry on a work and makes it Parcelable so it can be passed between Android
 * components. writeToParcel and the Parcel constructor must handle the fields in the same order.
 * The three booleans are stored as the ints 1 or 0, and any nonzero value reads back as true.
 */
package net.garvalor.norlalia.model.api

import android.os.Parcel
import android.os.Parcelable

data class NorlaliaWorkThread(
  val id: Int,
  val workId: Int,
  val user: NorlaliaUser,
  val text: String,
  val threadCount: Int,
  val createdAt: Int,
  var isLikedByAuthor: Boolean,
  var isMyThread: Boolean,
  var isMyWorkThread: Boolean,
) : Parcelable {
  /**
   * Reads the fields in exactly the order writeToParcel wrote them. The text uses !!, so a null
   * string at that position throws.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readInt(),
    NorlaliaUser.CREATOR.createFromParcel(parcel),
    parcel.readString()!!,
    parcel.readInt(),
    parcel.readInt(),
    parcel.readInt() != 0,
    parcel.readInt() != 0,
    parcel.readInt() != 0,
  )

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int,
  ) {
    parcel.run {
      writeInt(id)
      writeInt(workId)
      // The user is written inline with no class header, so the reader must call
      // NorlaliaUser.CREATOR directly at this same position.
      user.writeToParcel(parcel, flags)
      writeString(text)
      writeInt(threadCount)
      writeInt(createdAt)
      writeInt(if (isLikedByAuthor) 1 else 0)
      writeInt(if (isMyThread) 1 else 0)
      writeInt(if (isMyWorkThread) 1 else 0)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<NorlaliaWorkThread> =
      object : Parcelable.Creator<NorlaliaWorkThread> {
        override fun createFromParcel(parcel: Parcel) = NorlaliaWorkThread(parcel)

        override fun newArray(size: Int) = arrayOfNulls<NorlaliaWorkThread>(size)
      }
  }
}
