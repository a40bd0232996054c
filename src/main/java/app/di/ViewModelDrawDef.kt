package app.di

import app.draw.controller.DrawViewModel
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as d_2

object ViewModelDrawDef : Function2<d_2, a_2, DrawViewModel> {

    override fun invoke(scope: d_2, params: a_2): DrawViewModel {
        // Takes nothing from the scope or parameters. Each invoke returns a new DrawViewModel.
        return DrawViewModel()
    }
}
