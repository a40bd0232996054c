package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as Scope2
import users.UsersViewModel

/**
 * Ignores scope and parameters; returns a new UsersViewModel constructed with null.
 */
val MessageStateFactory: (Scope2, ParametersHolder) -> UsersViewModel = { _, _ ->
    UsersViewModel()
}
