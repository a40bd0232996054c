package app.di

import app.data2.LastUsedPaletteFactoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * LastUsedPaletteFactoryDefinition: LastUsedPaletteFactoryImpl の定義
 * - 依存関係: PaletteDao, Scheduler（"io"）
 */
val LastUsedPaletteFactoryDefinition: (Scope, ParametersHolder) -> LastUsedPaletteFactoryImpl = { scope, _ ->
    LastUsedPaletteFactoryImpl(
        paletteDao = scope.get(),
        scheduler = scope.get(named("io"))
    )
}
