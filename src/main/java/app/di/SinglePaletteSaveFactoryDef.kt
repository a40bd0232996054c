package app.di

import androidx.compose.ui.platform.l2_2
import app.data2.PaletteSaveFactoryImpl
import net.garvalor.norlalia.service.localdata.PaletteDao
import vg.n_2
import vr.a_2
import yr.d_2

object SinglePaletteSaveFactoryDef : Function2<d_2, a_2, Any> {

    override fun invoke(scope: d_2, params: a_2): Any {
        @Suppress("LocalVariableName")
        val `$this$single` = scope
        // Only PaletteDao and the "io"-qualified n_2 are pulled from the scope. Each invoke
        // constructs a new PaletteSaveFactoryImpl.
        return PaletteSaveFactoryImpl(
            paletteDao = `$this$single`.a(null, PaletteDao::class, null),
            ioScheduler = `$this$single`.a(null, n_2::class, l2_2.k("io")),
        )
    }
}
