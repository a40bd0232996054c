/*
 * Creates a new TimelineTabViewModel, using neither the scope nor any parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import timeline2.TimelineTabViewModel

val TimelineTabViewModelDefinition =
    { _: Scope, _: ParametersHolder -> TimelineTabViewModel() }
