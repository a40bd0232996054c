/*
 * Creates a new CatalogViewModel with no arguments and ignores any parameters it is given.
 */
package app.module.definitions

import rennoto.CatalogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ThreadDraftViewModelFactory: Scope.(ParametersHolder) -> CatalogViewModel = { CatalogViewModel() }
