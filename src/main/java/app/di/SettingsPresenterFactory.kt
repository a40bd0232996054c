/*
 * Builds a SettingsPresenter from the view, the initial SettingsState and a NorlaliaSource, read
 * by position in that order, and five further dependencies resolved from the scope by type.
 */
package app.di

import analytics.NorlaliaSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.SettingsPresenter
import settings.SettingsState
import settings.SettingsView

val SettingsPresenterFactory: (Scope, ParametersHolder) -> SettingsPresenter =
    { scope, (view: SettingsView, initialState: SettingsState, source: NorlaliaSource) ->
    SettingsPresenter(
        view,
        initialState,
        source,
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
