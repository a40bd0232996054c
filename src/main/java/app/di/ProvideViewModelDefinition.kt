package app.di

import app.drawlist.DrawListViewModel
import parameter.ParametersHolder
import scope.Scope

object ProvideViewModelDefinition : Function2<Scope, ParametersHolder, DrawListViewModel> {
    override fun invoke(p0: Scope, p1: ParametersHolder): DrawListViewModel {
        // Built with a null argument. Neither the scope nor the parameters are used.
        return DrawListViewModel(null)
    }
}
