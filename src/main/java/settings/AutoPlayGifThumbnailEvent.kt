/*
 * Analytics event sent when the user picks a GIF thumbnail autoplay setting. Its extras carry the
 * chosen setting's getValue() result under a fixed key.
 */
package settings

import analytics.TrackingEvent
import androidx.core.os.bundleOf
import net.garvalor.norlalia.common.model.application.AutoPlayGifThumbnailSetting

class AutoPlayGifThumbnailEvent(
    setting: AutoPlayGifThumbnailSetting) : TrackingEvent {
    override val name = "on_select_auto_play_gif_thumbnail_setting"
    override val tag: String get() = TrackingEvent.TrackingEventHelper.describe(this)
    override val extras = bundleOf("auto_play_gif_thumbnail_setting" to setting.getValue())
}
