/*
 * Returns a new UsersViewModel on every call, ignoring the scope and the parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import users.UsersViewModel

val UsersViewModelDefinition: (Scope, ParametersHolder) -> UsersViewModel = { _, _ ->
    UsersViewModel()
}
