package app.di

import account.DeviceClock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeviceClockDefinition: (Scope, ParametersHolder) -> DeviceClock{
  override fun invoke(scope: Scope, params: ParametersHolder): DeviceClock {
    // Builds a fresh DeviceClock on every call, using no dependencies.
    return DeviceClock()
  }
}
