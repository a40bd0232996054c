/*
 * A Koin definition that creates a new PostNoteViewModel with no arguments and ignores any
 * parameters it is given.
 */
package app.module.definitions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.note.post.PostNoteViewModel

val NewNoteThreadViewModelFactory: Scope.(ParametersHolder) -> PostNoteViewModel = {
    PostNoteViewModel()
}
