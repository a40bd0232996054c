/*
 * Connects UserEventDetailPresenter to a Compose screen: on first composition it registers the
 * presenter with EventBus, hands it the view and tracks the screen, and on leaving,
 * PresenterDisposable undoes that. The body is a WorksPage given UserEventContent.
 */
package app.userevent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import analytics.Action
import app.data.UserPagingSource
import org.greenrobot.eventbus.EventBus
import org.koin.core.parameter.parametersOf
import app.works.WorksPage
import app.works.WorksView
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent

@Composable
fun UserEventDetailPage(
    userEvent: NorlaliaUserEvent,
    view: UserEventDetailView?,
    viewModel: UserEventViewModel,
    presenter: UserEventDetailPresenter,
    worksView: WorksView,
) {
    // Keyed on Unit, so it runs once each time the page enters composition, not on recomposition.
    LaunchedEffect(key1 = Unit) {
        EventBus.getDefault().register(presenter)
        presenter.view = view
        presenter.analyticsTracker.trackScreen(Action.Action76(presenter.userEvent.id))

        // The event's owner gets showLoading and anyone else gets showDone; the check uses the
        // presenter's userEvent, not the parameter.
        if (presenter.userEvent.user.id == presenter.appSettings.userId) {
            view?.showLoading()
        } else {
            view?.showDone()
        }
    }

    // Returns PresenterDisposable so its dispose runs when the page leaves composition.
    DisposableEffect(key1 = Unit) {
        PresenterDisposable(presenter)
    }

    WorksPage(
        Action.Action76(userEvent.id),
        UserPagingSource::class.java.name,
        { parametersOf(userEvent) },
        worksView
    ) {
        UserEventContent(
            viewModel = viewModel,
            onClickMainImage = presenter::onClickMainImage,
            onClickTemplateImage = presenter::onClickTemplateImage,
            onClickTag = presenter::onClickTag,
            onClickUser = presenter::onClickUser,
            onClickJoin = presenter::onClickJoin,
        )
    }
}
