/*
 * Keeps the auth repository, API and app settings as private properties; scheduler is a plain
 * constructor parameter and is not stored.
 */
package pagination

import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import io.reactivex.rxjava3.core.Scheduler

class UserListSourceImpl(
    private val authRepository: AuthRepository,
    private val api: NorlaliaApi,
    private val appSettings: AppSettings,
    scheduler: Scheduler
)
