package app.di

import inject.parameter.ParametersHolder
import inject.scope.Scope2
import users.UsersViewModel

/**
 * Ignores scope and parameters; returns a new UsersViewModel constructed with null.
 */
val MessageStateFactory: (Scope2, ParametersHolder) -> UsersViewModel = { _, _ ->
    UsersViewModel(null)
}
