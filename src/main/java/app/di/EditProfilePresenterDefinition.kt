/*
 * Koin definition that builds an EditProfilePresenter from two caller-supplied injection
 * parameters followed by eight dependencies resolved by type.
 */
package app.di

import app.editprofile.EditProfilePresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EditProfilePresenterDefinition : (Scope, ParametersHolder) -> EditProfilePresenter{
    override fun invoke(scope: Scope, params: ParametersHolder): EditProfilePresenter {

        // The two parameters are taken by position and must be passed in constructor order.
        return EditProfilePresenter(
                params[0],
                params[1],
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
        )
    }
}
