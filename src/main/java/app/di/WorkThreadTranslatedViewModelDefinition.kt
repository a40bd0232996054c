/*
 * Creates a new WorkThreadTranslatedViewModel; it takes no scope dependencies or parameters.
 */
package app.di

import app.menu.ui.WorkThreadTranslatedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val WorkThreadTranslatedViewModelDefinition =
    { _: Scope, _: ParametersHolder -> WorkThreadTranslatedViewModel() }
