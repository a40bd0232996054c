/*
 * Koin factory that returns a new SolnoNixViewModel on each call; it takes no dependencies and
 * ignores the scope and parameters.
 */
package app.di

import app.solnonix.SolnoNixViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SolnoNixViewModelDefinition : Function2<Scope, ParametersHolder, SolnoNixViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SolnoNixViewModel {
        return SolnoNixViewModel()
    }
}
