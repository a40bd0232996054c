package app.di

import app.data2.PaletteByIdFactoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * PaletteByIdFactoryDefinition: PaletteByIdFactoryImpl の定義
 * - 依存関係: AuthRepository, NorlaliaApi, Scheduler（"io"）→ PaletteByIdFactoryImpl
 */
val PaletteByIdFactoryDefinition: (Scope, ParametersHolder) -> PaletteByIdFactoryImpl = { scope, _ ->
    PaletteByIdFactoryImpl(
        authRepository = scope.get(),
        norlaliaApi = scope.get(),
        scheduler = scope.get(named("io")),
    )
}
