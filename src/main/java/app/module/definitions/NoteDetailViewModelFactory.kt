/*
 * A Koin definition for an AltaZaPresenter. The caller passes a NorlaliaNote and then a
 * CatalogViewModel, matched by position. A NoteUiMapper is built here from three scope lookups,
 * and five more dependencies are resolved by type.
 */
package app.module.definitions

import rennoto.CatalogViewModel
import altaza.NoteUiMapper
import altaza.AltaZaPresenter
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val NoteDetailViewModelFactory: Scope.(ParametersHolder) -> AltaZaPresenter =
    { (note: NorlaliaNote, viewModel: CatalogViewModel) ->
        AltaZaPresenter(
            note,
            viewModel,
            NoteUiMapper(
                get(),
                get(),
                get()
            ),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
