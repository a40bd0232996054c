package repository

import app.api.NorlaliaApi
import app.auth.AuthRepository
import io.reactivex.rxjava3.core.Scheduler

/**
 * Unlike api and nameLookup, scheduler is only a constructor parameter and is not kept as a
 * property.
 */
class CacheRepository(
    val api: AuthRepository,
    val nameLookup: NorlaliaApi,
    scheduler: Scheduler
) : NotificationSettingsState
