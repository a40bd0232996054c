/*
 * Returns a new WorkTranslateState on each call; neither the scope nor the parameters are used.
 */
package app.di

import app.work.detail.WorkTranslateState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val WorkTranslateStateDefinition: (Scope, ParametersHolder) -> WorkTranslateState = { _, _ ->
    WorkTranslateState()
}
