package app.di

import app.editor.EditorPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * EditorPresenterDefinition: EditorPresenter の定義
 */
val EditorPresenterDefinition: (Scope, ParametersHolder) -> EditorPresenter = { scope, _ ->
    EditorPresenter(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
