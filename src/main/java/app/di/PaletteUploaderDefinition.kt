/*
 * Koin definition that builds a PaletteUploaderImpl from the scope's AuthRepository, NorlaliaApi
 * and BitmapFileSaver, with no named lookups and no scheduler passed in.
 */
package app.di

import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.BitmapFileSaver
import kotlin.jvm.internal.Reflection
import palette3.PaletteUploaderImpl

object PaletteUploaderDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PaletteUploaderImpl> {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): PaletteUploaderImpl {
        // Dependencies are resolved inline, left to right, in the constructor's argument order.
        return PaletteUploaderImpl(
            scope.get<AuthRepository>(),
            scope.get<NorlaliaApi>(),
            scope.get<BitmapFileSaver>(),
        )
    }
}
