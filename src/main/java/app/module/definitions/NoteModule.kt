/*
 * Registers seven factory lambdas from this package as Koin viewModel definitions. The module must
 * be loaded into Koin before any screen requests these types.
 */
package app.module.definitions

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val NoteModule = module {
    viewModel(definition = NewNoteThreadViewModelFactory)
    viewModel(definition = NoteThreadViewModelFactory)
    viewModel(definition = ThreadViewModelFactory)
    viewModel(definition = ThreadEditViewModelFactory)
    viewModel(definition = ThreadDraftViewModelFactory)
    viewModel(definition = NoteDetailViewModelFactory)
    viewModel(definition = NoteIdViewModelFactory)
}
