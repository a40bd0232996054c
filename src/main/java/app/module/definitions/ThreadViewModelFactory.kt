/*
 * Creates a new NoteMenuViewModel with no arguments, the type ThreadEditViewModelFactory takes as
 * its third parameter.
 */
package app.module.definitions

import note.menu.NoteMenuViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ThreadViewModelFactory: Scope.(ParametersHolder) -> NoteMenuViewModel = { NoteMenuViewModel() }
