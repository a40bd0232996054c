/*
 * Builds ObbeTiaDependencies from a view and a view model, passed as parameters in that order, and
 * adds a Logger and two more dependencies the scope resolves by type.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as Scope2
import logging.Logger
import obbetia.ObbeTiaDependencies
import obbetia.ObbeTiaView
import obbetia.ObbeTiaViewModel

val CommentFactory: (Scope2, ParametersHolder) -> ObbeTiaDependencies =
    { scope, (view: ObbeTiaView, viewModel: ObbeTiaViewModel) ->
    ObbeTiaDependencies(
        view,
        viewModel,
        scope.get<Logger>(),
        scope.get(),           // UserEventsRepository
        scope.get(),          // ResourceProvider
    )
}
