/*
 * Builds a RequestBoxPresenter from three caller-supplied parameters plus dependencies looked up
 * in the Koin scope.
 */
package app.di

import app.common.ValueHolder
import requestbox.RequestBoxListener
import requestbox.RequestBoxPresenter
import requestbox.RequestBoxRequestsState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BooleanKeyedWmDefinition : (Scope, ParametersHolder) -> RequestBoxPresenter {
    override fun invoke(scope: Scope, params: ParametersHolder): RequestBoxPresenter {
        // The first parameter is read once and reused, so the same flag reaches the presenter and
        // both supplier-parameterised lookups below.
        val showCompleted: Boolean = params.component1()
        // Arguments are positional, and the six bare scope lookups resolve by the constructor's
        // parameter types, so reordering the constructor means reordering these calls.
        return RequestBoxPresenter(
            showCompleted,
            params.component2<RequestBoxListener>(),
            params.component3<RequestBoxRequestsState>(),
            ValueHolder(b1.b_2()),
            scope.get(parameters = EnabledSupplier(showCompleted)),
            scope.get(parameters = VisibleSupplier(showCompleted)),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
