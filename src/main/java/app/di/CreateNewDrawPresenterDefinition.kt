package app.di

import textbutton.CreateNewDrawParam
import textbutton.CreateNewDrawPresenter
import textbutton.CreateNewDrawViewModel
import net.garvalor.norlalia.common.model.application.DrawType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * CreateNewDrawPresenterDefinition: CreateNewDrawPresenter の定義
 * - 複雑な定義: 複数パラメータ対応、DrawType ごとに修飾された依存を取得
 */
val CreateNewDrawPresenterDefinition: (Scope, ParametersHolder) -> CreateNewDrawPresenter = { scope, params ->
    CreateNewDrawPresenter(
        params.component1(), // view
        params.component2<CreateNewDrawViewModel>(), // state
        params.component3<CreateNewDrawParam>(), // param
        scope.get(),
        scope.get(),
        scope.get(named(DrawType.CANVAS.value)),
        scope.get(named(DrawType.ANIMATION.value)),
        scope.get(),
        scope.get(),
    )
}
