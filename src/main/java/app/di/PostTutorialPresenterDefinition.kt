/*
 * Koin definition that builds a PostTutorialPresenter from three positional caller parameters,
 * passed in constructor order, plus one dependency resolved by type.
 */
package app.di

import app.tutorial.PostTutorialPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PostTutorialPresenterDefinition : (Scope, ParametersHolder) -> PostTutorialPresenter{
    override fun invoke(scope: Scope, params: ParametersHolder): PostTutorialPresenter {

        return PostTutorialPresenter(
                params[0],
                params[1],
                params[2],
                scope.get()
        )
    }
}
