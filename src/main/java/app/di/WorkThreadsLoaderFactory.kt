/*
 * Creates a FilteredWorkThreadsLoaderImpl from one dependency inferred by type, the NorlaliaApi
 * and the Scheduler registered under the name "io"; any parameters passed to it are ignored.
 */
package app.di

import org.koin.core.qualifier.named
import app.api.NorlaliaApi
import app.workthread.FilteredWorkThreadsLoaderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import io.reactivex.rxjava3.core.Scheduler

val WorkThreadsLoaderFactory: (Scope, ParametersHolder) -> FilteredWorkThreadsLoaderImpl =
    { scope, _ ->
        FilteredWorkThreadsLoaderImpl(
            scope.get(),
            scope.get<NorlaliaApi>(),
            scope.get<Scheduler>(qualifier = named("io")),
        )
    }
