/*
 * Loads and updates the signed-in user's notification settings. Both methods take a token from the
 * auth state stream, call the API with it, unwrap data.notificationSettings, convert errors with
 * toResult and subscribe on the injected scheduler. An update returns the settings from the
 * server's response.
 */
package repository2

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.user.NorlaliaUpdateUserSetting
import net.garvalor.norlalia.common.model.api.user.NorlaliaUserNotificationSettings
import okhttp3.MultipartBody

/**
 * Reads and writes /me/notification_settings for the signed-in user; every call first fetches the
 * current token.
 */
class NotificationSettingsRepository(
    private val auth: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: Scheduler,
) : LoadSource, SettingsSource {

    override fun load(): Single<NorlaliaUserNotificationSettings> =
        auth.observeAuthState()
            .flatMap { token -> api.getNotificationSettings(token) }
            .map { it.data.notificationSettings }
            .toResult()
            .subscribeOn(scheduler)

    /**
     * Each setting goes as one form part, its key with "true" or "false".
     */
    override fun updateSettings(settings: List<NorlaliaUpdateUserSetting>): Single<NorlaliaUserNotificationSettings> =
        auth.observeAuthState()
            .flatMap { token ->
                val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                // A new builder is made for each token emission, and each boolean is sent as
                // "true" or "false". With an empty list, build() throws because OkHttp needs at
                // least one part, and the Single fails.
                settings.forEach { body.addFormDataPart(it.key, it.isEnabled.toString()) }
                api.updateNotificationSettings(token, body.build())
            }
            .map { it.data.notificationSettings }
            .toResult()
            .subscribeOn(scheduler)
}
