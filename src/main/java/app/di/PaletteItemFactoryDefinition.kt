package app.di

import app.palette.list.PaletteItemFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * PaletteItemFactoryDefinition: PaletteItemFactory の定義（パラメータなし）
 */
val PaletteItemFactoryDefinition: (Scope, ParametersHolder) -> PaletteItemFactory = { _, _ ->
    PaletteItemFactory()
}
