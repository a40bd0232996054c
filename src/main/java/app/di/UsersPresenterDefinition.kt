package app.di

import androidx.activity.ScreenNameCodes
import org.koin.core.qualifier.named
import app.postdetail.WorkCardMapper
import grid.ItemListBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import logging.Logger
import users.NavTarget
import users.UserSummaryMapper
import users.UsersPresenter
import users.UsersViewModel

// UsersPresenter
val UsersPresenterDefinition: (Scope, ParametersHolder) -> UsersPresenter =
    { scope, (view: UsersViewModel, targetScreen: NavTarget) ->
    val screen = targetScreen.getScreen()
    val grid = ItemListBuilder(1, UserSummaryMapper(WorkCardMapper(false)))
    UsersPresenter(
        view,
        screen,
        grid,
        scope.get(
            named(ScreenNameCodes.value(targetScreen.getScreen().code)),
            targetScreen.lazyContent(),
        ),
        scope.get(),
        scope.get(),
        scope.get<Logger>(),
        scope.get(),
    )
}
