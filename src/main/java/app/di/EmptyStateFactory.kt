package app.di

import account.SystemClock2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyStateFactory: (Scope, ParametersHolder) -> SystemClock2{
  override fun invoke(scope: Scope, params: ParametersHolder): SystemClock2 {
    // Builds a fresh SystemClock2 on every call, using no dependencies.
    return SystemClock2()
  }
}
