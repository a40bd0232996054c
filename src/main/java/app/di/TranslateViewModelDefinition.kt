/*
 * Builds a TranslateViewModel from a view and an input view model that the caller supplies, plus
 * user search, resource and analytics dependencies from the scope.
 */
package app.di

import analytics.AnalyticsTracker
import app.settings.ResourceProvider
import app.translate.ui.TranslateInputViewModel
import app.translate.ui.TranslateView
import app.translate.ui.TranslateViewModel
import account.UserSearchSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TranslateViewModelDefinition : (Scope, ParametersHolder) -> TranslateViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): TranslateViewModel {
        // Parameters are read by position: the view comes first, then the input view model.
        val (view: TranslateView, inputViewModel: TranslateInputViewModel) = params
        return TranslateViewModel(
            view,
            inputViewModel,
            scope.get<UserSearchSource>(),
            scope.get<ResourceProvider>(),
            scope.get<AnalyticsTracker>()
        )
    }
}
