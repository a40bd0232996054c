/*
 * Returns a new NewCanvasState on each call, reading neither the scope nor the parameters.
 */
package app.di

import app.debug.NewCanvasState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val NewCanvasStateDefinition: (Scope, ParametersHolder) -> NewCanvasState = { _, _ ->
    NewCanvasState()
}
