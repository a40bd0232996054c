/*
 * Builds a UserSummaryRepository per request: the first parameter must be an Int userKey, then
 * three scope-resolved dependencies and the "io" scheduler.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pagination.UserSummaryRepository

val UserSummaryRepositoryDefinition: (Scope, ParametersHolder) -> UserSummaryRepository = { scope, params ->
    val userKey: Int = params.component1()
    UserSummaryRepository(
        userKey,
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(named("io"))
    )
}
