package app.di

import app.data2.DrawSaveFactoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * DrawSaveFactoryDefinition: DrawSaveFactoryImpl の定義
 * - 依存関係: DrawResolver, DrawFileProvider, Scheduler（"io"）
 */
val DrawSaveFactoryDefinition: (Scope, ParametersHolder) -> DrawSaveFactoryImpl = { scope, _ ->
    DrawSaveFactoryImpl(
        scope.get(),
        scope.get(),
        scope.get(named("io"))
    )
}
