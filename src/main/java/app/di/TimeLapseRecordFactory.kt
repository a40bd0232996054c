/*
 * Koin definition that builds a TimeLapseFactoryImpl from four dependencies resolved by type and a
 * fifth one bound under the "main" qualifier, unlike the "io" bindings used elsewhere.
 */
package app.di

import app.data2.TimeLapseFactoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object TimeLapseRecordFactory : (Scope, ParametersHolder) -> TimeLapseFactoryImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): TimeLapseFactoryImpl {
        return TimeLapseFactoryImpl(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(named("main"))
        )
    }
}
