/*
 * An internal Koin definition for a NoteMenuPresenter. It takes a NorlaliaSource, a note and a
 * NoteMenuViewModel as parameters, in that order. The NoteMenuViewModel is the type
 * ThreadViewModelFactory creates, and seven further dependencies are resolved from the scope.
 */
package app.module.definitions

import analytics.NorlaliaSource
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import note.menu.NoteMenuPresenter
import note.menu.NoteMenuViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ThreadEditViewModelFactory: Scope.(ParametersHolder) -> NoteMenuPresenter =
    { (source: NorlaliaSource, view: NorlaliaNote, viewModel: NoteMenuViewModel) ->
        NoteMenuPresenter(
            source,
            view,
            viewModel,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
