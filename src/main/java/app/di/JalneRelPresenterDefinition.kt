package app.di

import app.jalnerel.JalneRelPresenter
import app.jalnerel.JalneRelRouter
import app.jalnerel.JalneRelViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds an JalneRelPresenter; router and view model must be passed in this order, the rest
 * come from scope.
 */
val JalneRelPresenterDefinition: (Scope, ParametersHolder) -> JalneRelPresenter =
    { scope, (router: JalneRelRouter, viewModel: JalneRelViewModel) ->
    JalneRelPresenter(
        router,
        viewModel,
        scope.get(),          // JalneRelSource
        scope.get(),          // OfficialDrawSource
        scope.get(),          // ResourceProvider
    )
}
