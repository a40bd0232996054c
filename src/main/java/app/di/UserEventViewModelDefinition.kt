/*
 * Creates a new UserEventViewModel through an object that implements the definition function type,
 * ignoring both scope and params.
 */
package app.di

import app.userevent.UserEventViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserEventViewModelDefinition : (Scope, ParametersHolder) -> UserEventViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): UserEventViewModel {
        return UserEventViewModel()
    }
}
