/*
 * Builds a PaletteListFactory from the first parameter, a Boolean flag; nothing comes from the
 * scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import palette2.PaletteListFactory

val PaletteListFactoryDefinition: (Scope, ParametersHolder) -> PaletteListFactory = { _, params ->
    val setsAllFilter: Boolean = params.component1()
    PaletteListFactory(setsAllFilter)
}
