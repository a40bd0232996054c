package analytics

import android.os.Parcel
import android.os.Parcelable

/**
 * The user events screen (code 75); built like the other argument-less actions in Action.kt.
 */
class Action75 : Action() {

  override val code: Int = 75

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(1)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Action75> = object : Parcelable.Creator<Action75> {
      override fun createFromParcel(parcel: Parcel): Action75 {
        parcel.readInt() //always 1
        return Action75()
      }

      override fun newArray(size: Int): Array<Action75?> {
        return arrayOfNulls<Action75>(size)
      }
    }
  }
}
