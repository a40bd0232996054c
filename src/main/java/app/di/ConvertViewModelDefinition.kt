/*
 * Koin definition that builds a ConvertViewModel with its no-argument constructor, reading nothing
 * from the scope or the caller's parameters.
 */
package app.di

import app.colorconvert.ConvertViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConvertViewModelDefinition : Lambda<ConvertViewModel>(2), Function2<Scope, ParametersHolder, ConvertViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ConvertViewModel = ConvertViewModel()
}
