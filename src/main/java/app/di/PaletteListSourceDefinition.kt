package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import palette3.PaletteListSourceImpl

/**
 * PaletteListSourceDefinition: PaletteListSourceImpl の定義
 * - 依存関係: PaletteDao, AppSettings, Scheduler（"io"）
 */
val PaletteListSourceDefinition: (Scope, ParametersHolder) -> PaletteListSourceImpl = { scope, _ ->
    PaletteListSourceImpl(
        paletteDao = scope.get(),
        appSettings = scope.get(),
        scheduler = scope.get(named("io"))
    )
}
