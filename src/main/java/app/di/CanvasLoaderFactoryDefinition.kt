/*
 * Koin definition that builds a CanvasLoaderFactoryImpl from one dependency resolved by type and a
 * second one bound under the "io" qualifier; the parameters go unused.
 */
package app.di

import app.data2.CanvasLoaderFactoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object CanvasLoaderFactoryDefinition : (Scope, ParametersHolder) -> CanvasLoaderFactoryImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): CanvasLoaderFactoryImpl {
        return CanvasLoaderFactoryImpl(
                scope.get(),
                scope.get(named("io"))
        )
    }
}
