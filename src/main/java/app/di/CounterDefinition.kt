/*
 * Koin definition that wraps the scope's ResourceProvider in a new UserStatusResourceProvider;
 * caller parameters are ignored, so none need be passed.
 */
package app.di

import app.recommend.UserStatusResourceProvider
import app.settings.ResourceProvider
import kotlin.jvm.internal.Reflection

object CounterDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, UserStatusResourceProvider> {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): UserStatusResourceProvider {
        return UserStatusResourceProvider(
            (scope.get<ResourceProvider>())
        )
    }
}
