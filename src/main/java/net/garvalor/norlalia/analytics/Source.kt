package net.garvalor.norlalia.analytics

import android.os.Parcel
import android.os.Parcelable

/**
 * Analytics用の遷移元情報
 * @param screenName スクリーン名
 * @param tag 任意のタグ
 */
data class Source(
    val screenName: ScreenName,
    val tag: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(screenName.name)
        out.writeString(tag)
    }

    /**
     * Named CREATOR so that Kotlin callers reading a Source written inline can name it.
     */
    companion object CREATOR : Parcelable.Creator<Source> {
        override fun createFromParcel(parcel: Parcel): Source =
            Source(ScreenName.valueOf(parcel.readString()!!), parcel.readString())

        override fun newArray(size: Int): Array<Source?> = arrayOfNulls(size)
    }
}
