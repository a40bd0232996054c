package app.di

import org.koin.core.qualifier.named
import app.settings.AppSettings
import net.garvalor.norlalia.service.localdata.PaletteDao
import palette3.PaletteListPagerImpl
import io.reactivex.rxjava3.core.Scheduler as n_2
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as d_2

/**
 * The returned object is a PaletteListPagerImpl. Its scheduler is the n_2 bound under the "io"
 * qualifier, not the unqualified one.
 */
object SinglePaletteRepositoryDef : Function2<d_2, a_2, Any> {

    override fun invoke(scope: d_2, params: a_2): Any {
        @Suppress("LocalVariableName")
        val `$this$single` = scope
        return PaletteListPagerImpl(
            paletteDao = `$this$single`.get(PaletteDao::class),
            appSettings = `$this$single`.get(AppSettings::class),
            scheduler = `$this$single`.get(n_2::class, named("io")),
        )
    }
}
