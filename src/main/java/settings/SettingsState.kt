/*
 * Holds the settings screen's values as Compose MutableState fields. SettingsScreen reads each one
 * during composition, so assigning any field recomposes that screen.
 */
package settings

import androidx.compose.runtime.mutableStateOf
import net.garvalor.norlalia.common.model.application.AutoPlayGifThumbnailSetting

class SettingsState {
    /** 広告の有無 */
    val adsVisible =
        mutableStateOf(false)

    /** 広告除去購入済みか */
    val removeAdsPurchased =
        mutableStateOf(false)

    /** GIF自動再生の設定 */
    val autoPlayGifThumbnail =
        mutableStateOf(AutoPlayGifThumbnailSetting.NEVER)

    /** ダークテーマを使用するか */
    val darkTheme =
        mutableStateOf(false)

    /**
     * This is the only Boolean that starts true, so withdrawal starts enabled.
     */
    val canWithdraw =
        mutableStateOf(true)

    val loggedIn =
        mutableStateOf(false)

    val premiumUser =
        mutableStateOf(false)

    val accountProtected =
        mutableStateOf(false)
}
