/*
 * Builds a SearchResultTagWorksPresenter from a String and a SearchResultTagViewModel supplied by
 * the caller, followed by five dependencies resolved by type.
 */
package app.di

import an.SearchResultTagViewModel
import an.SearchResultTagWorksPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchResultTagWorksPresenterDefinition : (Scope, ParametersHolder) -> SearchResultTagWorksPresenter {
    override fun invoke(scope: Scope, params: ParametersHolder): SearchResultTagWorksPresenter {
        // Caller parameters must arrive in this order, since each is read by position and type.
        return SearchResultTagWorksPresenter(
            params.component1<String>(),
            params.component2<SearchResultTagViewModel>(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
