/*
 * Creates a SearchTitlePagingSource for the search title passed as the first parameter;
 * ModuleHolder registers it as a factory, so each lookup gets its own source.
 */
package app.di

import app.data.SearchTitlePagingSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object SearchTitlePagingSourceDefinition : (Scope, ParametersHolder) -> SearchTitlePagingSource {
    override fun invoke(scope: Scope, params: ParametersHolder): SearchTitlePagingSource {
        val searchTitle: String = params.component1()
        return SearchTitlePagingSource(
            searchTitle,
            scope.get(),
            scope.get(),
            scope.get(named("io"))
        )
    }
}
