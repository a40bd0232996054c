package repository

import app.api.NorlaliaApi
import app.auth.AuthRepository
import io.reactivex.rxjava3.core.Scheduler

/**
 * Unlike authRepository and api, scheduler is only a constructor parameter and is not kept as a
 * property.
 */
class CacheRepository(
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    scheduler: Scheduler
) : NotificationSettingsState
