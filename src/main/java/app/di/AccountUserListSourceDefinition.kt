/*
 * Builds a UserListSourceImpl from the Koin scope, wiring in auth, the API client, settings and
 * the Scheduler registered under the "io" qualifier; the ParametersHolder is ignored, so callers
 * pass nothing.
 */
package app.di

import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import account.UserListSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import io.reactivex.rxjava3.core.Scheduler

val AccountUserListSourceDefinition =
        { scope: Scope, _: ParametersHolder -> UserListSourceImpl(
            auth = scope.get(AuthRepository::class),
            api = scope.get(NorlaliaApi::class),
            settings = scope.get(AppSettings::class),
            scheduler = scope.get(Scheduler::class, named("io"))
        ) }
