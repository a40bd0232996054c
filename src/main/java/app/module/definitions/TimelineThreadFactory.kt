/*
 * Builds a TalteDexPresenter from a MessageView and a TalteDexViewModel passed by position, plus
 * six scope dependencies. ThreadNoteModule registers it as a factory, so each request gets a new
 * presenter.
 */
package app.module.definitions

import app.taltedex.MessageView
import app.taltedex.TalteDexPresenter
import app.taltedex.TalteDexViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TimelineThreadFactory: Scope.(ParametersHolder) -> TalteDexPresenter =
    { (view: MessageView, viewModel: TalteDexViewModel) ->
        TalteDexPresenter(
            view,
            viewModel,
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
