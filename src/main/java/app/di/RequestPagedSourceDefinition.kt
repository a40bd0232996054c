/*
 * Creates a RequestPagedSource whose completion flag comes from the caller and whose auth, API,
 * settings and scheduler come from the scope.
 */
package app.di

import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import io.reactivex.rxjava3.core.Scheduler
import app.request2.RequestPagedSource

/**
 * The single Boolean parameter becomes isCompleted; named arguments tie each scope lookup to its
 * constructor parameter, whatever order they are listed in.
 */
val RequestPagedSourceDefinition =
    { scope: Scope, (isCompleted: Boolean): ParametersHolder -> RequestPagedSource(
        isCompleted = isCompleted,
        service = scope.get(AuthRepository::class),
        api = scope.get(NorlaliaApi::class),
        store = scope.get(AppSettings::class),
        scheduler = scope.get(Scheduler::class, named("io"))
    ) }
