/*
 * Koin definition that builds a CanvasUpdateWriter from one scope dependency resolved by type; the
 * injection parameters are not read.
 */
package app.di

import app.draw.CanvasUpdateWriter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CanvasUpdateWriterDefinition : (Scope, ParametersHolder) -> CanvasUpdateWriter {
    override fun invoke(scope: Scope, params: ParametersHolder): CanvasUpdateWriter {
        return CanvasUpdateWriter(
                scope.get()
        )
    }
}
