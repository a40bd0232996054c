/*
 * Keeps the auth repository, the API and the settings as properties for UserEventDataSource; the
 * scheduler is only a constructor argument.
 */
package app.userevents

import app.settings.AppSettings
import app.api.NorlaliaApi
import app.auth.AuthRepository

class UserEventRepository(
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val session: AppSettings,
    scheduler: io.reactivex.rxjava3.core.Scheduler
) : UserEventDataSource
