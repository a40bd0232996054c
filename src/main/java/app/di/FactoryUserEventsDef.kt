package app.di

import app.userevent.list.UserEventClickListener
import app.userevent.list.UserEventListBuilder
import app.userevent.list.UserEventListState
import app.userevent.list.UserEventsPresenter
import app.userevents.UserEventsPageLoader
import logging.Logger2
import vr.a_2
import yr.d_2

object FactoryUserEventsDef : Function2<d_2, a_2, Any> {

    override fun invoke(scope: d_2, params: a_2): Any {
        // Three positional parameters in fixed order: index 0 the click listener, 1 the
        // UserEventListState, 2 an Int used as freeOwnerEventId. The builder, logger and page
        // loader come from the scope.
        val listener: UserEventClickListener = params.a(0, UserEventClickListener::class)
        @Suppress("LocalVariableName")
        val `$this$factory` = scope
        return UserEventsPresenter(
            listener = listener,
            state = params.a(1, UserEventListState::class),
            freeOwnerEventId = params.a<Int>(2, Int::class),
            builder = `$this$factory`.a(null, UserEventListBuilder::class, null),
            logger = `$this$factory`.a(null, Logger2::class, null),
            pageLoader = `$this$factory`.a(null, UserEventsPageLoader::class, null),
        )
    }
}
