package app.di

import org.koin.core.qualifier.named
import io.reactivex.rxjava3.core.Scheduler
import kotlin.jvm.internal.Lambda
import net.garvalor.norlalia.service.localdata.PaletteDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import palette3.PaletteDeleterImpl

/**
 * Builds the deleter. PaletteUpdaterDefinition builds the updater from the same DAO and the same
 * "io"-qualified Scheduler lookups.
 */
object PaletteDeleterDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    val dao = scope.get<PaletteDao>(PaletteDao::class, null, null)
    val value = named("io")
    val scheduler = scope.get<Scheduler>(Scheduler::class, value, null)
    return PaletteDeleterImpl(dao, scheduler)
  }
}
