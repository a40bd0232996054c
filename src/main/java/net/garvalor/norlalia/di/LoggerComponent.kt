/*
 * Dagger component built only from NorlaliaLoggerModule, injecting PalettesFragment and
 * WorksFragment; it is separate from AppComponent, so these fragments receive only that module's
 * bindings.
 */
package net.garvalor.norlalia.di

import dagger.Component
import net.garvalor.norlalia.logger.NorlaliaLoggerModule
import net.garvalor.norlalia.palettes.PalettesFragment
import net.garvalor.norlalia.works.WorksFragment

@Component(modules = [
    NorlaliaLoggerModule::class
])
interface LoggerComponent {
    fun inject(target: PalettesFragment)

    fun inject(target: WorksFragment)
}
