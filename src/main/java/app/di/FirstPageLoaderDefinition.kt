/*
 * Builds a FirstPageLoaderImpl from auth, the API client and the "io"-qualified Scheduler in the
 * scope, passed by position; caller parameters are ignored.
 */
package app.di

import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.pagedata.FirstPageLoaderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import io.reactivex.rxjava3.core.Scheduler

val FirstPageLoaderDefinition =
    { scope: Scope, _: ParametersHolder -> FirstPageLoaderImpl(
        scope.get(AuthRepository::class),
        scope.get(NorlaliaApi::class),
        scope.get(Scheduler::class, named("io"))
    ) }
