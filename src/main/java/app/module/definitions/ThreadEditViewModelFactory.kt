package app.module.definitions

import analytics.NorlaliaSource
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import note.menu.NoteMenuPresenter
import note.menu.NoteMenuViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Expects source, note and view model in that order. The other seven dependencies must each have a
 * definition, or resolution throws.
 */
val ThreadEditViewModelFactory: Scope.(ParametersHolder) -> NoteMenuPresenter =
    { (source: NorlaliaSource, view: NorlaliaNote, viewModel: NoteMenuViewModel) ->
        NoteMenuPresenter(
            source = source,
            view = view,
            viewModel = viewModel,
            authRepository = get(),
            resourceProvider = get(),
            translator = get(),
            noteRepository = get(),
            noteStateSubject = get(),
            analyticsTracker = get(),
            logger = get()
        )
    }
