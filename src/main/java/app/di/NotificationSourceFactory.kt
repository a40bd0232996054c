/*
 * Creates a NotificationPagedSource from one dependency inferred by type, the NorlaliaApi and the
 * Scheduler registered under the name "io", ignoring any passed parameters.
 */
package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.data.NotificationPagedSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import io.reactivex.rxjava3.core.Scheduler

val NotificationSourceFactory: (Scope, ParametersHolder) -> NotificationPagedSource = { scope, _ ->
    NotificationPagedSource(
        scope.get(),
        scope.get<NorlaliaApi>(),
        scope.get<Scheduler>(qualifier = named("io")),
    )
}
