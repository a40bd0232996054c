/*
 * Koin definition that returns a new NotificationHelper, typed only as Any in its signature, with
 * no scope lookups or parameters.
 */
package app.di

import kotlin.jvm.internal.Lambda
import notification.NotificationHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any = NotificationHelper()
}
