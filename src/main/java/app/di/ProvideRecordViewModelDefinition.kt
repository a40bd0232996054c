package app.di

import app.solnonix.SolnoNixViewModel
import parameter.ParametersHolder
import scope.Scope

object ProvideRecordViewModelDefinition : Function2<Scope, ParametersHolder, SolnoNixViewModel> {
    override fun invoke(p0: Scope, p1: ParametersHolder): SolnoNixViewModel {
        return SolnoNixViewModel(null)
    }
}
