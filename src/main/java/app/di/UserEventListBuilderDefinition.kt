/*
 * Koin definition that creates a UserEventListBuilder with its no-argument constructor on each
 * call, using neither the scope nor any caller parameters.
 */
package app.di

import app.userevent.list.UserEventListBuilder
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserEventListBuilderDefinition : Lambda<UserEventListBuilder>(2), Function2<Scope, ParametersHolder, UserEventListBuilder> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): UserEventListBuilder = UserEventListBuilder()
}
