/*
 * Creates a PaletteSaveFactoryImpl from the PaletteDao and the "io"-qualified Scheduler. The
 * declared return type is Any.
 */
package app.di

import org.koin.core.qualifier.named
import app.data2.PaletteSaveFactoryImpl
import net.garvalor.norlalia.service.localdata.PaletteDao
import io.reactivex.rxjava3.core.Scheduler as n_2
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as d_2

object SinglePaletteSaveFactoryDef : Function2<d_2, a_2, Any> {

    override fun invoke(scope: d_2, params: a_2): Any {
        @Suppress("LocalVariableName")
        val `$this$single` = scope
        // n_2 is the import alias for Scheduler, so the second lookup asks for the Scheduler bound
        // under "io".
        return PaletteSaveFactoryImpl(
            paletteDao = `$this$single`.get(PaletteDao::class),
            ioScheduler = `$this$single`.get(n_2::class, named("io")),
        )
    }
}
