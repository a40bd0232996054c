/*
 * Koin definition that builds a WorkRepictSourceImpl from two dependencies resolved by type and a
 * third one bound under the "io" qualifier.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import paging.WorkRepictSourceImpl

object WorkRepictSourceDefinition : (Scope, ParametersHolder) -> WorkRepictSourceImpl {

    override fun invoke(scope: Scope, params: ParametersHolder): WorkRepictSourceImpl {
        return WorkRepictSourceImpl(
                scope.get(),
                scope.get(),
                scope.get(named("io"))
        )
    }
}
