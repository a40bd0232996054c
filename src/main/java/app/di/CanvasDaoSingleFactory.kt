/*
 * Koin definition that builds a CanvasPreparer from one dependency resolved by type and ignores
 * any injection parameters.
 */
package app.di

import app.draw.data.CanvasPreparer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CanvasDaoSingleFactory : (Scope, ParametersHolder) -> CanvasPreparer {

    override fun invoke(scope: Scope, params: ParametersHolder): CanvasPreparer {
        return CanvasPreparer(
                scope.get()
        )
    }
}
