package app.di

import app.almedor.AlmeDorViewState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * AlmeDorViewStateDefinition: AlmeDorViewState の初期状態の定義
 * - 設計原則: パラメータなし定義（引数不要なサービス）
 */
internal val AlmeDorViewStateDefinition: (Scope, ParametersHolder) -> AlmeDorViewState = { _, _ ->
    AlmeDorViewState()
}
