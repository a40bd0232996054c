/*
 * Builds a TortaNorRepository from auth, the API client and the Scheduler qualified as "io" in the
 * scope, passed by position; caller parameters are ignored.
 */
package app.di

import app.api.NorlaliaApi
import app.auth.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import repository.TortaNorRepository
import io.reactivex.rxjava3.core.Scheduler

val TortaNorRepositoryDefinition =
        { scope: Scope, _: ParametersHolder -> TortaNorRepository(
            scope.get(AuthRepository::class),
            scope.get(NorlaliaApi::class),
            scope.get(Scheduler::class, named("io"))
        ) }
