/*
 * Creates a new TagSearchState with no arguments; ThreadTimelineViewModelFactory takes one as its
 * parameter.
 */
package app.module.definitions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.search.tag.TagSearchState

val ThreadListViewModelFactory: Scope.(ParametersHolder) -> TagSearchState = { TagSearchState() }
