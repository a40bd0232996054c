/*
 * Koin definition that builds a SelectPalettePresenter from three caller-supplied parameters plus
 * nine dependencies resolved by type from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import palette.SelectPalettePresenter

object SelectPalettePresenterDefinition : (Scope, ParametersHolder) -> SelectPalettePresenter{
    override fun invoke(scope: Scope, params: ParametersHolder): SelectPalettePresenter {

        // Parameters are read by index, so the order in the caller's parametersOf must match the
        // first three constructor arguments.
        return SelectPalettePresenter(
                params[0],
                params[1],
                params[2],
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
        )
    }
}
