package app.di

import app.noop.NoOpService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * NoOpServiceDefinition: NoOpService の定義
 * - 設計原則: 依存なし、パラメータなし
 */
val NoOpServiceDefinition: (Scope, ParametersHolder) -> NoOpService = { _, _ ->
    NoOpService()
}
