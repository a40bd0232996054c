package app.di

import app.canvases.CanvasListBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * EmptyServiceDefinition: CanvasListBuilder の定義
 * - パラメータ対応: パラメータなし
 */
internal val EmptyServiceDefinition: (Scope, ParametersHolder) -> CanvasListBuilder = { scope, _ ->
    CanvasListBuilder()
}
