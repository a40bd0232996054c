package app.thumbnail

import app.settings.AppSettings
import net.garvalor.norlalia.common.model.application.AutoPlayGifThumbnailSetting

object AutoPlayGifHelper {
    /**
     * Must be assigned before isWifi() is called; reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settingService: AppSettings
    lateinit var networkService: NetworkService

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
