/*
 * Koin definition that builds a SettingsLoader from two dependencies resolved by type and a third
 * one bound under the "io" qualifier.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import repository2.SettingsLoader

object SyncUseCaseFactory : (Scope, ParametersHolder) -> SettingsLoader {

    override fun invoke(scope: Scope, params: ParametersHolder): SettingsLoader {
        return SettingsLoader(
                scope.get(),
                scope.get(),
                scope.get(named("io"))
        )
    }

}
