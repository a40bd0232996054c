package app.di

import app.work.detail.WorkTranslateState
import inject.parameter.ParametersHolder
import inject.scope.Scope2

/**
 * Ignores scope and parameters; each call builds a new state holding null.
 */
val EmptyViewModelFactory: (Scope2, ParametersHolder) -> WorkTranslateState = { _, _ ->
    WorkTranslateState(null)
}
