package app.di

import androidx.compose.ui.platform.l2_2
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.data2.PaletteSizeFactoryImpl
import vg.n_2
import vr.a_2
import yr.d_2

object SinglePaletteSizeFactoryDef : Function2<d_2, a_2, Any> {

    override fun invoke(scope: d_2, params: a_2): Any {
        @Suppress("LocalVariableName")
        val `$this$single` = scope
        // Resolves the auth repository and API by type and the scheduler under the "io" qualifier.
        // No parameters are read.
        return PaletteSizeFactoryImpl(
            authRepository = `$this$single`.a(null, AuthRepository::class, null),
            api = `$this$single`.a(null, NorlaliaApi::class, null),
            ioScheduler = `$this$single`.a(null, n_2::class, l2_2.k("io")),
        )
    }
}
