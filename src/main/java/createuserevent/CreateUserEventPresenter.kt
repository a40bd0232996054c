package createuserevent

import analytics.AnalyticsTracker
import logging.Logger2
import net.garvalor.norlalia.service.localdata.CanvasDao
import app.settings.ResourceProvider
import app.userevents.UserEventPoster
import wg.a_2

/**
 * Holds collaborators that the fragment and ErrorConsumer read directly as public properties.
 */
class CreateUserEventPresenter(
    val viewInput: UserEventView,
    val viewModel: CreateUserEventViewModel,
    val canvasDao: CanvasDao,
    val storage: UserEventPoster,
    val imageLoader: ResourceProvider,
    val logger: Logger2,
    val eventSource: AnalyticsTracker
) {

    /**
     * The fragment disposes these subscriptions when it tears down.
     */
    val disposables: a_2 = a_2()
}
