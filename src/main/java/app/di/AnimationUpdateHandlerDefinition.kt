/*
 * Koin definition that builds an AnimationUpdateHandler from one dependency resolved by type from
 * the scope and ignores any injection parameters.
 */
package app.di

import app.history.AnimationUpdateHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AnimationUpdateHandlerDefinition : (Scope, ParametersHolder) -> AnimationUpdateHandler {
    override fun invoke(scope: Scope, params: ParametersHolder): AnimationUpdateHandler {
        return AnimationUpdateHandler(
                scope.get()
        )
    }

}
