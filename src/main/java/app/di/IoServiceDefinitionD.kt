package app.di

import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.pagedata.SettingsUpdaterImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import scheduler.Scheduler

/**
 * Same dependency set as the other repositories, with the scheduler qualified as "io".
 */
val IoServiceDefinitionD =
        { scope: Scope, _: ParametersHolder -> SettingsUpdaterImpl(
            auth = scope.get(AuthRepository::class),
            api = scope.get(NorlaliaApi::class),
            scheduler = scope.get(Scheduler::class, named("io"))
        ) }
