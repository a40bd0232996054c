package app.di

import app.almedor.AlmeDorViewModel
import app.almedor.AlmeDorViewState
import net.garvalor.norlalia.common.model.application.Draw
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * AlmeDorViewModelDefinition: AlmeDorViewModel の定義
 * - Parameters対応: view, state, Draw をパラメータの位置で受け取る
 */
internal val AlmeDorViewModelDefinition: (Scope, ParametersHolder) -> AlmeDorViewModel = { scope, params ->
    AlmeDorViewModel(
        params.component1(), // view
        params.component2<AlmeDorViewState>(), // state
        params.component3<Draw>(), // model
        scope.get(), // dao
    )
}
