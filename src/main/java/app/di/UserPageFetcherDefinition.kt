/*
 * Builds UserPageFetcherImpl from three scope-resolved dependencies, matched by constructor type,
 * plus the scheduler qualified "io"; parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pagination.UserPageFetcherImpl

val UserPageFetcherDefinition: (Scope, ParametersHolder) -> UserPageFetcherImpl = { scope, _ ->
    UserPageFetcherImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(named("io"))
    )
}
