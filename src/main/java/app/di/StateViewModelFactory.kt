package app.di

import app.debug.NewCanvasState
import inject.parameter.ParametersHolder
import inject.scope.Scope2

/**
 * Ignores scope and parameters; returns a new canvas state built with null.
 */
val StateViewModelFactory: (Scope2, ParametersHolder) -> NewCanvasState = { _, _ ->
    NewCanvasState(null)
}
