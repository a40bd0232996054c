/*
 * Koin definition that builds a PaletteLoaderFactoryImpl from one dependency resolved by type and
 * a second one bound under the "io" qualifier.
 */
package app.di

import app.data2.PaletteLoaderFactoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object PaletteLoaderFactoryDefinition : (Scope, ParametersHolder) -> PaletteLoaderFactoryImpl {

    override fun invoke(scope: Scope, params: ParametersHolder): PaletteLoaderFactoryImpl {
        return PaletteLoaderFactoryImpl(
                scope.get(),
                scope.get(named("io"))
        )
    }

}
