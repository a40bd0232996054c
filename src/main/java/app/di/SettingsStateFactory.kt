/*
 * Returns a new SettingsState on each call; the scope and parameters are unused.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.SettingsState

val SettingsStateFactory: (Scope, ParametersHolder) -> SettingsState = { _, _ ->
    SettingsState()
}
