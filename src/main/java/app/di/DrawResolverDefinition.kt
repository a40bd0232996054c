/*
 * Koin definition that builds a DrawResolverImpl from two dependencies, each resolved by its
 * constructor parameter type from the scope.
 */
package app.di

import app.draw.data.DrawResolverImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DrawResolverDefinition : (Scope, ParametersHolder) -> DrawResolverImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): DrawResolverImpl {
        return DrawResolverImpl(
                scope.get(),
                scope.get()
        )
    }
}
