package app.di

import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.pagedata.FirstPageLoaderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import scheduler.Scheduler

/**
 * The scheduler comes from the "io"-qualified binding, not any default Scheduler registration.
 */
val IoServiceDefinitionB =
    { scope: Scope, _: ParametersHolder -> FirstPageLoaderImpl(
        auth = scope.get(AuthRepository::class),
        api = scope.get(NorlaliaApi::class),
        scheduler = scope.get(Scheduler::class, named("io"))
    ) }
