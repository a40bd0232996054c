package app.di

import androidx.compose.ui.platform.l2_2
import app.settings.AppSettings
import net.garvalor.norlalia.service.localdata.PaletteDao
import palette3.PaletteListPagerImpl
import vg.n_2
import vr.a_2
import yr.d_2

/**
 * The returned object is a PaletteListPagerImpl. Its ioScheduler is the n_2 bound under the "io"
 * qualifier, not the unqualified one.
 */
object SinglePaletteRepositoryDef : Function2<d_2, a_2, Any> {

    override fun invoke(scope: d_2, params: a_2): Any {
        @Suppress("LocalVariableName")
        val `$this$single` = scope
        return PaletteListPagerImpl(
            paletteDao = `$this$single`.a(null, PaletteDao::class, null),
            appSettings = `$this$single`.a(null, AppSettings::class, null),
            ioScheduler = `$this$single`.a(null, n_2::class, l2_2.k("io")),
        )
    }
}
