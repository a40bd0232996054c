/*
 * Builds a UserEventsPresenter from three positional values the caller passes and three
 * dependencies from the scope. The list builder, logger and PagedLoader resolve by type.
 */
package app.di

import app.userevent.list.UserEventClickListener
import app.userevent.list.UserEventListBuilder
import app.userevent.list.UserEventListState
import app.userevent.list.UserEventsPresenter
import app.userevents.PagedLoader
import logging.Logger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactoryUserEventsDef : Function2<Scope, ParametersHolder, UserEventsPresenter> {

    override fun invoke(scope: Scope, params: ParametersHolder): UserEventsPresenter {
        val listener: UserEventClickListener = params.elementAt(0, UserEventClickListener::class)
        // Index 0 is the click listener, 1 the list state, and 2 an Int. The Int is read with the
        // reified get rather than elementAt, but still by position.
        return UserEventsPresenter(
            listener,
            params.elementAt(1, UserEventListState::class),
            params.get<Int>(2),
            scope.get(UserEventListBuilder::class),
            scope.get(Logger::class),
            scope.get(PagedLoader::class),
        )
    }
}
