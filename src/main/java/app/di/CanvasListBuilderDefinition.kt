package app.di

import app.canvases.CanvasListBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * CanvasListBuilderDefinition: CanvasListBuilder の定義
 * - パラメータ対応: パラメータなし
 */
internal val CanvasListBuilderDefinition: (Scope, ParametersHolder) -> CanvasListBuilder = { scope, _ ->
    CanvasListBuilder()
}
