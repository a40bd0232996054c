package app.di

import androidx.compose.ui.platform.l2_2
import app.api.NorlaliaApi
import app.notes2.NoteCreator
import inject.parameter.ParametersHolder
import inject.scope.Scope2
import reactive.core.Scheduler

/**
 * Ignores its parameters; the NoteCreator's scheduler is the one qualified as "io".
 */
val AlbumRepositoryFactory: (Scope2, ParametersHolder) -> NoteCreator = { scope, _ ->
    NoteCreator(
        authRepository = scope.get(),
        api = scope.get<NorlaliaApi>(),
        scheduler = scope.get<Scheduler>(qualifier = l2_2.k("io")),
    )
}
