/*
 * Builds a PublicPaletteLoader with other set to false. Its sibling definition sets it to true,
 * and that is the only difference between them. No parameters are read; the scheduler is the one
 * bound under the "io" qualifier.
 */
package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import palette3.PagingLoader
import palette3.PublicPaletteLoader
import io.reactivex.rxjava3.core.Scheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactoryPublicPaletteLoaderFalseDef : Function2<Scope, ParametersHolder, PagingLoader> {

    override fun invoke(scope: Scope, params: ParametersHolder): PagingLoader {
        return PublicPaletteLoader(
            other = false,
            authRepository = scope.get(AuthRepository::class),
            api = scope.get(NorlaliaApi::class),
            appSettings = scope.get(AppSettings::class),
            ioScheduler = scope.get(Scheduler::class, named("io")),
        )
    }
}
