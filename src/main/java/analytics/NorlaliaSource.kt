package analytics

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.ScreenNameCodes

data class NorlaliaSource constructor(
    val tag: String? = null,
    // The launcher (1) is the one screen that starts the app without handing on a source.
    val screenId: Int = 1,
) : Parcelable {
    /**
     * No file descriptors are written, so this is always 0.
     */
    override fun describeContents(): Int = 0

    override fun toString(): String =
        "NorlaliaSource(screenName=${ScreenNameCodes.nameOrNullText(screenId)}, tag=$tag)"

    /**
     * Write order is screenId, then tag; createFromParcel must read in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ScreenNameCodes.name(screenId))
        out.writeString(tag)
    }

    companion object CREATOR : Parcelable.Creator<NorlaliaSource> {
        override fun createFromParcel(parcel: Parcel): NorlaliaSource {
            // screenId is read into a local first because the constructor takes tag first, which
            // would otherwise read the strings in the wrong order.
            val screenId = ScreenNameCodes.valueOf(parcel.readString())
            return NorlaliaSource(parcel.readString(), screenId)
        }

        override fun newArray(size: Int): Array<NorlaliaSource?> {
            return arrayOfNulls(size)
        }
    }
}

/** The name some events take this source under. */
typealias ScreenSource = NorlaliaSource
