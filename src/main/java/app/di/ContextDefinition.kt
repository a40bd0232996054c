/*
 * Koin definition that wraps the scope's Android Context in a new ContextHolder; it fails if no
 * Context has been registered with the container.
 */
package app.di

import android.content.Context
import app.data2.ContextHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextDefinition : Lambda<ContextHolder>(2), Function2<Scope, ParametersHolder, ContextHolder> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ContextHolder {
    val value = scope.get<Context>(Context::class, null, null)
    return ContextHolder(value)
  }
}
