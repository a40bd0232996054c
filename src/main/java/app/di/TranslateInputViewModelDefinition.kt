/*
 * Creates a new TranslateInputViewModel with no dependencies, and ignores both the scope and any
 * parameters passed.
 */
package app.di

import app.translate.ui.TranslateInputViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TranslateInputViewModelDefinition : (Scope, ParametersHolder) -> TranslateInputViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): TranslateInputViewModel {
        return TranslateInputViewModel()
    }
}
