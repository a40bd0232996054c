package app.di

import androidx.compose.ui.platform.l2_2
import app.api.NorlaliaApi
import app.auth.AuthRepository
import kotlin.jvm.internal.Reflection
import palette3.PaletteLoader

/**
 * Builds a PaletteLoader from scope. The scheduler is requested under the "io" name and the rest
 * with no name.
 */
object PaletteLoaderDefinition : Function2<yr.d_2, vr.a_2, PaletteLoader> {
    override fun invoke(
        scope: yr.d_2,
        params: vr.a_2
    ): PaletteLoader {
        val authRepository = scope.a(null, Reflection.getOrCreateKotlinClass(AuthRepository::class.java), null) as AuthRepository
        val api = scope.a(null, Reflection.getOrCreateKotlinClass(NorlaliaApi::class.java), null) as NorlaliaApi
        val scheduler = scope.a(null, Reflection.getOrCreateKotlinClass(vg.n_2::class.java), l2_2.k("io")) as vg.n_2
        return PaletteLoader(authRepository, api, scheduler)
    }
}
