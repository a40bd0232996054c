package repository2

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.user.NorlaliaUpdateUserSetting
import net.garvalor.norlalia.common.model.api.user.NorlaliaUserNotificationSettings

/**
 * Saves notification settings and returns the settings the server holds afterwards.
 */
interface SettingsSource {
    fun updateSettings(settings: List<NorlaliaUpdateUserSetting>): Single<NorlaliaUserNotificationSettings>
}
