package app.di

import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import app.userevents.UserEventRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import scheduler.Scheduler

/**
 * Also takes app settings besides auth and API. The scheduler must be registered under the "io"
 * qualifier.
 */
val IoServiceDefinitionH =
        { scope: Scope, _: ParametersHolder -> UserEventRepository(
            auth = scope.get(AuthRepository::class),
            api = scope.get(NorlaliaApi::class),
            settings = scope.get(AppSettings::class),
            scheduler = scope.get(Scheduler::class, named("io"))
        ) }
