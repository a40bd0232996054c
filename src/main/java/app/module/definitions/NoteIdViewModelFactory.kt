/*
 * Builds a UserNotesPresenter from a user id and a CatalogViewModel, passed as positional
 * parameters. Its ItemListBuilder is created here with 1 and a NoteItemMapper, and five other
 * dependencies come from the Koin scope.
 */
package app.module.definitions

import rennoto.CatalogViewModel
import grid.ItemListBuilder
import app.notes.NoteItemMapper
import app.notes.UserNotesPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val NoteIdViewModelFactory: Scope.(ParametersHolder) -> UserNotesPresenter =
    { (userId: Int, viewModel: CatalogViewModel) ->
        UserNotesPresenter(
            userId,
            viewModel,
            ItemListBuilder(1, NoteItemMapper(get())),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
