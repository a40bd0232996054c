/*
 * Creates a new TortaNorDetailViewModel; scope and parameters are both unused.
 */
package app.di

import tortanor.TortaNorDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TortaNorDetailViewModelDefinition =
    { _: Scope, _: ParametersHolder -> TortaNorDetailViewModel() }
