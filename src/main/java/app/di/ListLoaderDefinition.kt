/*
 * Builds a ListLoaderImpl from two dependencies resolved by type and a third found under the "io"
 * qualifier, reading no caller parameters.
 */
package app.di

import app.pagedata.ListLoaderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object ListLoaderDefinition : (Scope, ParametersHolder) -> ListLoaderImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): ListLoaderImpl {
        return ListLoaderImpl(
            scope.get(),
            scope.get(),
            scope.get(named("io"))
        )
    }
}
