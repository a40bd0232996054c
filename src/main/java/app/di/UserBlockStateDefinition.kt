package app.di

import userblock.UserBlockState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserBlockStateDefinition : (Scope, ParametersHolder) -> UserBlockState {
    override fun invoke(scope: Scope, params: ParametersHolder): UserBlockState {
        // Parameters are ignored, and the state always starts empty.
        return UserBlockState()
    }
}
