/*
 * Builds a PostNotePresenter from three positional parameters: a note, a showTranslator flag, and
 * a PostNoteViewModel of the kind NewNoteThreadViewModelFactory creates. Three more dependencies
 * come from the scope.
 */
package app.module.definitions

import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.note.post.PostNotePresenter
import app.note.post.PostNoteViewModel

val NoteThreadViewModelFactory: Scope.(ParametersHolder) -> PostNotePresenter =
    { (view: NorlaliaNote, showTranslator: Boolean, viewModel: PostNoteViewModel) ->
        PostNotePresenter(
            view,
            showTranslator,
            viewModel,
            get(),
            get(),
            get()
        )
    }
