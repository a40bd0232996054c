/*
 * Builds a UserEventRepository from auth, the API client, settings and the Scheduler registered as
 * "io", all from the scope and passed by position; caller parameters are ignored.
 */
package app.di

import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import app.userevents.UserEventRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import io.reactivex.rxjava3.core.Scheduler

val UserEventRepositoryDefinition =
        { scope: Scope, _: ParametersHolder -> UserEventRepository(
            scope.get(AuthRepository::class),
            scope.get(NorlaliaApi::class),
            scope.get(AppSettings::class),
            scope.get(Scheduler::class, named("io"))
        ) }
