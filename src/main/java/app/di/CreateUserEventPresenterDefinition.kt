/*
 * Koin definition that builds a CreateUserEventPresenter from two caller-supplied parameters and
 * five scope dependencies.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import createuserevent.CreateUserEventPresenter

object CreateUserEventPresenterDefinition : (Scope, ParametersHolder) -> CreateUserEventPresenter{
    override fun invoke(scope: Scope, params: ParametersHolder): CreateUserEventPresenter {
        // Parameters are read by position, so callers must pass them in constructor order.
        return CreateUserEventPresenter(
                params[0],
                params[1],
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
        )
    }
}
