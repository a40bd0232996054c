/*
 * Koin definition that builds a PageLoader from two dependencies resolved by type and a third one
 * bound under the "io" qualifier.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import repository2.PageLoader

object IoSyncUseCaseFactory : (Scope, ParametersHolder) -> PageLoader {

    override fun invoke(scope: Scope, params: ParametersHolder): PageLoader {
        return PageLoader(
                scope.get(),
                scope.get(),
                scope.get(named("io"))
        )
    }
}
