package app.di

import app.api.NorlaliaApi
import app.auth.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import repository.TitleRepository
import scheduler.Scheduler

/**
 * Takes no caller parameters; the scheduler is taken from the "io"-qualified binding.
 */
val IoServiceDefinitionF =
        { scope: Scope, _: ParametersHolder -> TitleRepository(
            auth = scope.get(AuthRepository::class),
            api = scope.get(NorlaliaApi::class),
            scheduler = scope.get(Scheduler::class, named("io"))
        ) }
