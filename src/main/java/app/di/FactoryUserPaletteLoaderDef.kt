package app.di

import androidx.compose.ui.platform.l2_2
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import palette3.UserPaletteLoader
import vg.n_2
import vr.a_2
import yr.d_2

object FactoryUserPaletteLoaderDef : Function2<d_2, a_2, Any> {

    override fun invoke(scope: d_2, params: a_2): Any {
        // Index 0 must be an Int. Despite the local name other, it becomes the loader's userId,
        // and each call builds a separate loader for that id.
        val other: Int = params.a(0, Int::class)
        @Suppress("LocalVariableName")
        val `$this$factory` = scope
        return UserPaletteLoader(
            userId = other,
            authRepository = `$this$factory`.a(null, AuthRepository::class, null),
            api = `$this$factory`.a(null, NorlaliaApi::class, null),
            appSettings = `$this$factory`.a(null, AppSettings::class, null),
            ioScheduler = `$this$factory`.a(null, n_2::class, l2_2.k("io")),
        )
    }
}
