/*
 * Creates a new PostWorkThreadState with no dependencies or parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import workthread.post.PostWorkThreadState

val PostWorkThreadStateDefinition =
    { _: Scope, _: ParametersHolder -> PostWorkThreadState() }
