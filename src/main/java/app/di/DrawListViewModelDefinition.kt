/*
 * Koin factory that builds a DrawListViewModel with a null constructor argument; it reads neither
 * the scope nor the parameters.
 */
package app.di

import app.drawlist.DrawListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DrawListViewModelDefinition : Function2<Scope, ParametersHolder, DrawListViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): DrawListViewModel {
        return DrawListViewModel(null)
    }
}
