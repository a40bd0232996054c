/*
 * Koin definition that constructs a NotificationLoader from the AuthRepository, NorlaliaApi and
 * "io" Scheduler, all taken from the scope; caller parameters are not read.
 */
package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import kotlin.jvm.internal.Reflection
import notification.NotificationLoader

object NotificationLoaderDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, NotificationLoader> {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): NotificationLoader {
        val authRepository = scope.get<AuthRepository>()
        val api = scope.get<NorlaliaApi>()
        val scheduler = scope.get<io.reactivex.rxjava3.core.Scheduler>(named("io"))
        // Argument order must stay authRepository, api, scheduler to match the positions in the
        // NotificationLoader constructor.
        return NotificationLoader(authRepository, api, scheduler)
    }
}
