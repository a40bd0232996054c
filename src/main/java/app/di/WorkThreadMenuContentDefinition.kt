package app.di

import app.threads.WorkThreadMenuContent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WorkThreadMenuContentDefinition : (Scope, ParametersHolder) -> WorkThreadMenuContent {
    override fun invoke(scope: Scope, params: ParametersHolder): WorkThreadMenuContent {
        // Ignores the scope and parameters, and always builds a fresh content.
        return WorkThreadMenuContent()
    }
}
