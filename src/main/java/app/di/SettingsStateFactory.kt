package app.di

import inject.parameter.ParametersHolder
import inject.scope.Scope2
import settings.SettingsState

/**
 * Ignores scope and parameters; returns a SettingsState built with no arguments.
 */
val SettingsStateFactory: (Scope2, ParametersHolder) -> SettingsState = { _, _ ->
    SettingsState()
}
