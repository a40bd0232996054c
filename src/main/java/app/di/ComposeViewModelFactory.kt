package app.di

import androidx.activity.t_2
import androidx.compose.ui.platform.l2_2
import app.postdetail.WorkCardMapper
import grid.ItemListBuilder
import inject.parameter.ParametersHolder
import inject.scope.Scope2
import logging.Logger2
import users.NavTarget
import users.UserSummaryMapper
import users.UsersPresenter
import users.UsersViewModel

// UsersPresenter
val ComposeViewModelFactory: (Scope2, ParametersHolder) -> UsersPresenter =
    { scope, (view: UsersViewModel, targetScreen: NavTarget) ->
    val screen = targetScreen.screen
    val grid = ItemListBuilder(1, UserSummaryMapper(WorkCardMapper(false)))
    UsersPresenter(
        view = view,
        screen = screen,
        grid = grid,
        source = scope.get(
            qualifier = l2_2.k(t_2.c(targetScreen.screen.typeId)),
            parameters = targetScreen.lazyContent,
        ),
        loader = scope.get(),
        settings = scope.get(),
        tracker = scope.get(),
        logger = scope.get<Logger2>(),
    )
}
