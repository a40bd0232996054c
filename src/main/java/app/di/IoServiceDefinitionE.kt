package app.di

import app.api.NorlaliaApi
import app.auth.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import repository.PageRepository
import scheduler.Scheduler

/**
 * Takes no caller parameters; resolution fails unless an "io"-qualified Scheduler is registered.
 */
val IoServiceDefinitionE =
        { scope: Scope, _: ParametersHolder -> PageRepository(
            auth = scope.get(AuthRepository::class),
            api = scope.get(NorlaliaApi::class),
            scheduler = scope.get(Scheduler::class, named("io"))
        ) }
