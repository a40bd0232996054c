/*
 * Builds a BlockedUsersPresenter from a BlockedUsersView and a BlockedUsersViewModel given as
 * positional parameters, plus six dependencies taken from the Koin scope.
 */
package app.module.definitions

import blockedusers.BlockedUsersPresenter
import blockedusers.BlockedUsersView
import blockedusers.BlockedUsersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ThreadFactory: Scope.(ParametersHolder) -> BlockedUsersPresenter =
    { (view: BlockedUsersView, viewModel: BlockedUsersViewModel) ->
        BlockedUsersPresenter(
            view,
            viewModel,
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
