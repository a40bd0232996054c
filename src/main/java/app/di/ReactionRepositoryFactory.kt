package app.di

import androidx.compose.ui.platform.l2_2
import app.api.NorlaliaApi
import app.data.WorkPagingSource
import inject.parameter.ParametersHolder
import inject.scope.Scope2
import reactive.core.Scheduler

/**
 * Ignores its parameters; the WorkPagingSource's scheduler is the one qualified as "io".
 */
val ReactionRepositoryFactory: (Scope2, ParametersHolder) -> WorkPagingSource = { scope, _ ->
    WorkPagingSource(
        authRepository = scope.get(),
        api = scope.get<NorlaliaApi>(),
        scheduler = scope.get<Scheduler>(qualifier = l2_2.k("io")),
    )
}
