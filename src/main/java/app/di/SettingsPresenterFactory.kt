package app.di

import analytics.NorlaliaSource
import inject.parameter.ParametersHolder
import inject.scope.Scope2
import settings.SettingsPresenter
import settings.SettingsState
import settings.SettingsView

/**
 * Callers pass view, initial state and source in this order; the other five dependencies are
 * resolved from the scope.
 */
val SettingsPresenterFactory: (Scope2, ParametersHolder) -> SettingsPresenter =
    { scope, (view: SettingsView, initialState: SettingsState, source: NorlaliaSource) ->
    SettingsPresenter(
        view = view,
        initialState = initialState,
        source = source,
        userApi = scope.get(),
        resources = scope.get(),
        auth = scope.get(),
        settings = scope.get(),
        analytics = scope.get(),
    )
}
