package repository2

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.user.NorlaliaUserNotificationSettings

/**
 * Loads the signed-in user's notification settings.
 */
interface LoadSource {
    fun load(): Single<NorlaliaUserNotificationSettings>
}
