/*
 * Builds a NewCanvasViewModel whose only caller-supplied input is the NewCanvasState, read as the
 * first parameter; the other eight constructor arguments are resolved from the scope by the type
 * each position expects.
 */
package app.di

import app.debug.NewCanvasState
import app.debug.NewCanvasViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val NewCanvasViewModelDefinition: (Scope, ParametersHolder) -> NewCanvasViewModel =
    { scope, (viewState: NewCanvasState) ->
    NewCanvasViewModel(
        viewState,
        scope.get(),          // CanvasDao（net.garvalor...localdata）
        scope.get(),        // AnimationDao
        scope.get(),      // AikotobaUserSource
        scope.get(),      // UserPageSource
        scope.get(),          // AppSettings
        scope.get(),        // AuthManager
        scope.get(),      // ResourceProvider
        scope.get(),      // Context
    )
}
