/*
 * Creates a fresh AnniversaryViewModel, using neither the scope nor any parameters.
 */
package app.di

import anniversary.AnniversaryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AnniversaryViewModelDefinition =
    { _: Scope, _: ParametersHolder -> AnniversaryViewModel() }
