/*
 * Creates a FollowingPagedSource for the Int user id passed as the first parameter, plus two
 * type-resolved dependencies and the one qualified "io".
 */
package app.di

import app.data.FollowingPagedSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object FollowingPagedSourceDefinition : (Scope, ParametersHolder) -> FollowingPagedSource {
    override fun invoke(scope: Scope, params: ParametersHolder): FollowingPagedSource {
        val userId: Int = params.component1()
        return FollowingPagedSource(
            userId,
            scope.get(),
            scope.get(),
            scope.get(named("io"))
        )
    }
}
