/*
 * Koin definition that builds a ThreadSearchLoaderImpl from two dependencies resolved by type and
 * a third one bound under the "io" qualifier; the parameters go unused.
 */
package app.di

import app.workthread.ThreadSearchLoaderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object ThreadSearchLoaderDefinition : (Scope, ParametersHolder) -> ThreadSearchLoaderImpl {

    override fun invoke(scope: Scope, params: ParametersHolder): ThreadSearchLoaderImpl {
        return ThreadSearchLoaderImpl(
                scope.get(),
                scope.get(),
                scope.get(named("io"))
        )
    }

}
