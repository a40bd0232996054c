/*
 * Creates a UserPaletteLoader for a user id given as the only parameter. The auth repository, API
 * and settings resolve by type, and the scheduler comes from the "io" qualifier. The declared
 * return type is Any.
 */
package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import palette3.UserPaletteLoader
import io.reactivex.rxjava3.core.Scheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactoryUserPaletteLoaderDef : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Index 0 must be an Int; it is held under the name other and passed on as userId.
        val other: Int = params.elementAt(0, Int::class)
        return UserPaletteLoader(
            userId = other,
            authRepository = scope.get(AuthRepository::class),
            api = scope.get(NorlaliaApi::class),
            appSettings = scope.get(AppSettings::class),
            ioScheduler = scope.get(Scheduler::class, named("io")),
        )
    }
}
