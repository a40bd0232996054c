package app.thumbnail

import app.settings.AppSettings
import org.koin.java.KoinJavaComponent
import net.garvalor.norlalia.common.model.application.AutoPlayGifThumbnailSetting

object AutoPlayGifHelper {
    /**
     * Taken from the app's Koin on each call, so a restarted Koin (debug endpoint change) is
     * followed.
     */
    val settingService: AppSettings get() = KoinJavaComponent.get(AppSettings::class.java)
    val networkService: NetworkService get() = KoinJavaComponent.get(NetworkService::class.java)

    // Whether GIF thumbnails may autoplay under the current settings and connection
    fun isWifi(): Boolean {
        // Non-premium users never get autoplay, whatever the setting.
        return settingService.isPremium
                && when (settingService.autoPlayGifThumbnailSetting) {
            AutoPlayGifThumbnailSetting.NEVER -> false
            AutoPlayGifThumbnailSetting.WIFI -> networkService.isWifi()
            AutoPlayGifThumbnailSetting.ALWAYS -> true
        }
    }
}
