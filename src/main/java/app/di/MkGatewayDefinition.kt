/*
 * Builds a CanvasPageBuilderImpl from a single dependency resolved by type, ignoring any caller
 * parameters.
 */
package app.di

import app.draw.data.CanvasPageBuilderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MkGatewayDefinition : (Scope, ParametersHolder) -> CanvasPageBuilderImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): CanvasPageBuilderImpl {
        return CanvasPageBuilderImpl(scope.get())
    }
}
