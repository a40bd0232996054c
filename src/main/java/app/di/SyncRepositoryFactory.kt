package app.di

import androidx.compose.ui.platform.l2_2
import app.api.NorlaliaApi
import app.notes2.PagedNoteSourceImpl
import inject.parameter.ParametersHolder
import inject.scope.Scope2
import reactive.core.Scheduler

/**
 * Ignores its parameters; the scheduler is the one registered under the "io" qualifier.
 */
val SyncRepositoryFactory: (Scope2, ParametersHolder) -> PagedNoteSourceImpl = { scope, _ ->
    PagedNoteSourceImpl(
        authRepository = scope.get(),
        api = scope.get<NorlaliaApi>(),
        scheduler = scope.get<Scheduler>(qualifier = l2_2.k("io")),
    )
}
