package app.di

import inject.parameter.ParametersHolder
import inject.scope.Scope2
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import network.requestbox.RequestBoxApi
import requestbox2.RequestBoxSendPresenter
import requestbox2.RequestBoxSendView
import requestbox2.RequestBoxSendViewModel

/**
 * Callers must pass user, view and view model in this order; the three scope lookups are matched
 * by type.
 */
val UserDependencyFactory: (Scope2, ParametersHolder) -> Any =
    { scope, (user: NorlaliaUser, view: RequestBoxSendView, viewModel: RequestBoxSendViewModel) ->
    RequestBoxSendPresenter(
        user,
        view,
        viewModel,
        scope.get(),
        scope.get<RequestBoxApi>(),
        scope.get(),
    )
}
