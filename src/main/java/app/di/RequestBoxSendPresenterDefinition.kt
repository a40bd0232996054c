/*
 * Builds a RequestBoxSendPresenter from three positional parameters, a NorlaliaUser, the view and
 * the view model in that order, plus three dependencies the scope resolves by constructor type.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import requestbox2.RequestBoxSendPresenter
import requestbox2.RequestBoxSendView
import requestbox2.RequestBoxSendViewModel

val RequestBoxSendPresenterDefinition: (Scope, ParametersHolder) -> RequestBoxSendPresenter =
    { scope, (user: NorlaliaUser, view: RequestBoxSendView, viewModel: RequestBoxSendViewModel) ->
    RequestBoxSendPresenter(
        user,
        view,
        viewModel,
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
