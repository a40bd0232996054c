package analytics

import android.os.Parcel
import android.os.Parcelable

/**
 * The app notification settings screen (code 71, "app_notification"); built like the other argument-less actions in Action.kt.
 */
class Action71 : Action() {

  override val code: Int = 71

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(1)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Action71> = object : Parcelable.Creator<Action71> {
      override fun createFromParcel(parcel: Parcel): Action71 {
        parcel.readInt() //always 1
        return Action71()
      }

      override fun newArray(size: Int): Array<Action71?> {
        return arrayOfNulls<Action71>(size)
      }
    }
  }
}
