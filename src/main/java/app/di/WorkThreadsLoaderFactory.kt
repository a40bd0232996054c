package app.di

import androidx.compose.ui.platform.l2_2
import app.api.NorlaliaApi
import app.workthread.FilteredWorkThreadsLoaderImpl
import inject.parameter.ParametersHolder
import inject.scope.Scope2
import reactive.core.Scheduler

/**
 * Ignores its parameters; the loader's scheduler is the one registered under the "io" qualifier,
 * not the default.
 */
val WorkThreadsLoaderFactory: (Scope2, ParametersHolder) -> FilteredWorkThreadsLoaderImpl =
    { scope, _ ->
        FilteredWorkThreadsLoaderImpl(
            authRepository = scope.get(),
            api = scope.get<NorlaliaApi>(),
            scheduler = scope.get<Scheduler>(qualifier = l2_2.k("io")),
        )
    }
