/*
 * Creates a new OdaiViewModel; neither the scope nor the parameters are used.
 */
package app.di

import odai.OdaiViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val OdaiViewModelDefinition =
    { _: Scope, _: ParametersHolder -> OdaiViewModel() }
