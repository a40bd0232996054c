package app.di

import androidx.compose.ui.platform.l2_2
import app.api.NorlaliaApi
import app.data.ReportedPagedSource
import inject.parameter.ParametersHolder
import inject.scope.Scope2
import reactive.core.Scheduler

/**
 * Ignores its parameters; the ReportedPagedSource's scheduler is the one qualified as "io".
 */
val BoundRepositoryFactory: (Scope2, ParametersHolder) -> ReportedPagedSource = { scope, _ ->
    ReportedPagedSource(
        authRepository = scope.get(),
        api = scope.get<NorlaliaApi>(),
        scheduler = scope.get<Scheduler>(qualifier = l2_2.k("io")),
    )
}
