package notification

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.notification.NorlaliaNotification

/**
 * The notifications of one list page (all, or threads).
 */
interface NotificationSource {
    fun load(): Single<List<NorlaliaNotification>>
}
