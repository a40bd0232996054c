/*
 * Constructs a DrawViewModel with no arguments; it consults neither the scope nor the parameters.
 */
package app.di

import app.draw.controller.DrawViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewModelDrawDef : Function2<Scope, ParametersHolder, DrawViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): DrawViewModel {
        return DrawViewModel()
    }
}
