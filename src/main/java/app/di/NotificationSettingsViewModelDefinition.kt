/*
 * Creates a new NotificationSettingsViewModel with no dependencies, ignoring both the scope and
 * the parameters.
 */
package app.di

import net.garvalor.norlalia.sns.notification.settings.NotificationSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val NotificationSettingsViewModelDefinition =
    { _: Scope, _: ParametersHolder -> NotificationSettingsViewModel() }
