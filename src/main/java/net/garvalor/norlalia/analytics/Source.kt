package net.garvalor.norlalia.analytics

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Analytics用の遷移元情報
 * @param screenName スクリーン名
 * @param tag 任意のタグ
 */
@Parcelize
data class Source(
    val screenName: ScreenName,
    val tag: String? = null
) : Parcelable
