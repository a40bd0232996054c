package app.di

import androidx.compose.ui.platform.l2_2
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import palette3.PublicPaletteLoader
import vg.n_2
import vr.a_2
import yr.d_2

object FactoryPublicPaletteLoaderTrueDef : Function2<d_2, a_2, Any> {

    override fun invoke(scope: d_2, params: a_2): Any {
        @Suppress("LocalVariableName")
        val `$this$factory` = scope
        // Mirror of FactoryPublicPaletteLoaderFalseDef except that other = true. The two differ in
        // nothing else, so a constructor change must be made in both.
        return PublicPaletteLoader(
            other = true,
            authRepository = `$this$factory`.a(null, AuthRepository::class, null),
            api = `$this$factory`.a(null, NorlaliaApi::class, null),
            appSettings = `$this$factory`.a(null, AppSettings::class, null),
            ioScheduler = `$this$factory`.a(null, n_2::class, l2_2.k("io")),
        )
    }
}
