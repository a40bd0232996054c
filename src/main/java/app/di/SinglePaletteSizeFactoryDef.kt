/*
 * Builds a PaletteSizeFactoryImpl from the auth repository and API, resolved by type, and the
 * Scheduler bound under the "io" qualifier. The declared return type is Any, and no parameters are
 * read.
 */
package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.data2.PaletteSizeFactoryImpl
import io.reactivex.rxjava3.core.Scheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SinglePaletteSizeFactoryDef : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return PaletteSizeFactoryImpl(
            authRepository = scope.get(AuthRepository::class),
            api = scope.get(NorlaliaApi::class),
            ioScheduler = scope.get(Scheduler::class, named("io")),
        )
    }
}
