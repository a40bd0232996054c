/*
 * Koin definition that creates a PaletteLoader from the AuthRepository, NorlaliaApi and "io"
 * Scheduler in the scope; lookups run in constructor order, and a missing one stops construction.
 */
package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import kotlin.jvm.internal.Reflection
import palette3.PaletteLoader

object PaletteLoaderDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PaletteLoader> {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): PaletteLoader {
        val authRepository = scope.get<AuthRepository>()
        val api = scope.get<NorlaliaApi>()
        // Named "io" like the other loaders' schedulers, so all of them resolve the same named
        // definition.
        val scheduler = scope.get<io.reactivex.rxjava3.core.Scheduler>(named("io"))
        return PaletteLoader(authRepository, api, scheduler)
    }
}
