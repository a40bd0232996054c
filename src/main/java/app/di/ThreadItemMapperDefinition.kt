/*
 * Builds a ThreadItemMapper from two dependencies resolved by their constructor parameter types,
 * ignoring any parameters the caller passes.
 */
package app.di

import app.threads.ThreadItemMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ThreadItemMapperDefinition : (Scope, ParametersHolder) -> ThreadItemMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): ThreadItemMapper {
        return ThreadItemMapper(
            scope.get(),
            scope.get()
        )
    }
}
