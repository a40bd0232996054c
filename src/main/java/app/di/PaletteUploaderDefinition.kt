package app.di

import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.BitmapFileSaver
import kotlin.jvm.internal.Reflection
import palette3.PaletteUploaderImpl

/**
 * Unlike the loaders, this takes no scheduler. Its three dependencies are requested with no name
 * and passed in constructor order.
 */
object PaletteUploaderDefinition : Function2<yr.d_2, vr.a_2, PaletteUploaderImpl> {
    override fun invoke(
        scope: yr.d_2,
        params: vr.a_2
    ): PaletteUploaderImpl {
        return PaletteUploaderImpl(
            scope.a(null, Reflection.getOrCreateKotlinClass(AuthRepository::class.java), null) as AuthRepository,
            scope.a(null, Reflection.getOrCreateKotlinClass(NorlaliaApi::class.java), null) as NorlaliaApi,
            scope.a(null, Reflection.getOrCreateKotlinClass(BitmapFileSaver::class.java), null) as BitmapFileSaver,
        )
    }
}
