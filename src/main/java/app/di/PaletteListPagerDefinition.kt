package app.di

import org.koin.core.qualifier.named
import app.settings.AppSettings
import net.garvalor.norlalia.service.localdata.PaletteDao
import palette3.PaletteListPagerImpl
import io.reactivex.rxjava3.core.Scheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The returned object is a PaletteListPagerImpl. Its scheduler is the Scheduler bound under the "io"
 * qualifier, not the unqualified one.
 */
object PaletteListPagerDefinition : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return PaletteListPagerImpl(
            paletteDao = scope.get(PaletteDao::class),
            appSettings = scope.get(AppSettings::class),
            scheduler = scope.get(Scheduler::class, named("io")),
        )
    }
}
