/*
 * Builds a NorlaDexViewModel from a ResetPasswordViewModel passed as its only parameter, so that
 * instance must be fetched first. Three further dependencies are resolved from the scope.
 */
package app.module.definitions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import norladex.ResetPasswordViewModel
import norladex.NorlaDexViewModel

val ThreadStatsViewModelFactory: Scope.(ParametersHolder) -> NorlaDexViewModel =
    { (args: ResetPasswordViewModel) ->
        NorlaDexViewModel(
            args,
            get(),
            get(),
            get()
        )
    }
