/*
 * Builds a CacheRepository from auth, the API client and the "io"-qualified Scheduler in the
 * scope, passed by position; no caller parameters are used.
 */
package app.di

import app.api.NorlaliaApi
import app.auth.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import repository.CacheRepository
import io.reactivex.rxjava3.core.Scheduler

val CacheRepositoryDefinition =
    { scope: Scope, _: ParametersHolder -> CacheRepository(
        scope.get(AuthRepository::class),
        scope.get(NorlaliaApi::class),
        scope.get(Scheduler::class, named("io"))
    ) }
