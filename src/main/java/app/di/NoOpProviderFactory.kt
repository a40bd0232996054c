/*
 * Koin definition that returns the NoOpProvider object itself on each call and creates no new
 * instance.
 */
package app.di

import noop.NoOpProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NoOpProviderFactory: (Scope, ParametersHolder) -> NoOpProvider{
    override fun invoke(scope: Scope, params: ParametersHolder): NoOpProvider {
        return NoOpProvider
    }
}
