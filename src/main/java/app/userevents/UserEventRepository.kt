package app.userevents

import app.settings.AppSettings
import app.api.NorlaliaApi
import app.auth.AuthRepository

/**
 * Unlike the other parameters, scheduler is not stored as a property.
 */
class UserEventRepository(
    val api: AuthRepository,
    val database: NorlaliaApi,
    val session: AppSettings,
    scheduler: io.reactivex.rxjava3.core.Scheduler
) : UserEventDataSource
