/*
 * Builds a LoginViewModel around a TagSearchState passed as its sole parameter, the type
 * ThreadListViewModelFactory creates. Four more dependencies are resolved from the Koin scope.
 */
package app.module.definitions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.search.tag.LoginViewModel
import app.search.tag.TagSearchState

val ThreadTimelineViewModelFactory: Scope.(ParametersHolder) -> LoginViewModel =
    { (state: TagSearchState) ->
        LoginViewModel(
            state,
            get(),
            get(),
            get(),
            get()
        )
    }
