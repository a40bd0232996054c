/*
 * Koin definition that builds a PaletteDownloaderImpl from four dependencies resolved by type and
 * a fifth one bound under the "io" qualifier, and reads no injection parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import palette3.PaletteDownloaderImpl

object PaletteDownloaderDefinition : (Scope, ParametersHolder) -> PaletteDownloaderImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): PaletteDownloaderImpl {
        return PaletteDownloaderImpl(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(named("io")),
        )
    }
}
