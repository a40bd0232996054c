package app.di

import app.nickname.NicknameViewModel
import app.nickname.RequestNicknamePresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * RequestNicknamePresenterDefinition: RequestNicknamePresenter の定義
 * - Parameters対応: view と state をパラメータの位置で受け取る
 */
val RequestNicknamePresenterDefinition: (Scope, ParametersHolder) -> RequestNicknamePresenter = { scope, params ->
    RequestNicknamePresenter(
        params.component1(), // view
        params.component2<NicknameViewModel>(), // state
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
