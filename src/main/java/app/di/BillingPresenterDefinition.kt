package app.di

import app.billing.BillingPresenter
import app.billing.BillingState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * BillingPresenterDefinition: BillingPresenter の定義
 * - Parameters対応: view と state をパラメータの位置で受け取る
 */
val BillingPresenterDefinition: (Scope, ParametersHolder) -> BillingPresenter = { scope, params ->
    BillingPresenter(
        params.component1(), // view
        params.component2<BillingState>(), // state
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
