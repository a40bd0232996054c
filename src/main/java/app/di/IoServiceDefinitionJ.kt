package app.di

import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.data.ReportSubmitSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import scheduler.Scheduler

/**
 * Takes no caller parameters; resolution needs an "io"-qualified Scheduler in the scope.
 */
val IoServiceDefinitionJ =
    { scope: Scope, _: ParametersHolder -> ReportSubmitSource(
        auth = scope.get(AuthRepository::class),
        api = scope.get(NorlaliaApi::class),
        scheduler = scope.get(Scheduler::class, named("io"))
    ) }
