package app.di

import app.data2.PaletteSingleFactoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * PaletteDataDefinition: PaletteSingleFactoryImpl の定義
 * - 依存関係: PaletteDao, Scheduler（"io"）
 */
val PaletteDataDefinition: (Scope, ParametersHolder) -> PaletteSingleFactoryImpl = { scope, _ ->
    PaletteSingleFactoryImpl(
        paletteDao = scope.get(),
        scheduler = scope.get(named("io"))
    )
}
