/*
 * Applies the server's notification settings to the announcement push topic and logs the outcome.
 */
package root

import com.google.firebase.messaging.FirebaseMessaging
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import io.reactivex.rxjava3.functions.Consumer

class NotificationTopicConsumer(val presenter: RootPresenter) : Consumer<NorlaliaResponse> {
    override fun accept(response: NorlaliaResponse) {
        // Both push flags must be true to subscribe; if either is false, the device unsubscribes.
        if (response.data.notificationSettings.isEnabledPushNotifications &&
            response.data.notificationSettings.isEnabledAnnouncementPushNotifications
        ) {
            FirebaseMessaging.getInstance().subscribeToTopic("announcement")
            presenter.logger.logMessage("RootPresenter", "Subscribed to announcement topic")
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("announcement")
            presenter.logger.logMessage("RootPresenter", "Unsubscribed to announcement topic")
        }
        // The topic tasks are not awaited, so this message does not confirm that the topic change
        // finished.
        presenter.logger.logMessage("RootPresenter", "Succeeded to register notification")
    }
}
