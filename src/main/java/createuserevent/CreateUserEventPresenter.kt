/*
 * Validates the form state held in the shared view model and sends it through UserEventPoster,
 * delivering the result on the main thread. On success the view shows a confirmation and closes;
 * failures go to ErrorConsumer, which reads this presenter's logger, view model and view. Its
 * collaborators are public because the fragment also uses canvasDao, tracker and disposables.
 */
package createuserevent

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

import analytics.AnalyticsTracker
import logging.Logger
import net.garvalor.norlalia.service.localdata.CanvasDao
import app.settings.ResourceProvider
import app.userevents.UserEventPoster

class CreateUserEventPresenter(
    val viewInput: UserEventView,
    val viewModel: CreateUserEventViewModel,
    val canvasDao: CanvasDao,
    val storage: UserEventPoster,
    val resources: ResourceProvider,
    val logger: Logger,
    val tracker: AnalyticsTracker
) {

    /**
     * Holds post subscriptions; the fragment clears it in onDestroy.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Posts the event; the main image and a non-blank title are required before any request.
     */
    fun postEventClicked() {
        // The image is checked first, so with neither image nor title only the image error
        // appears.
        val image = viewModel.mainImageThumbnail.value ?: run {
            viewInput.showError(resources.getString(R.string.event_image_is_required))
            return
        }
        // A title of only spaces, such as "   ", counts as missing.
        val title = viewModel.title.value?.takeIf { it.isNotBlank() } ?: run {
            viewInput.showError(resources.getString(R.string.event_title_is_required))
            return
        }
        // The loading state is set only after both checks pass; ErrorConsumer hides it on failure.
        viewModel.infoState.value = InfoView.InfoState.LoadingState
        // A missing description or user name is sent as an empty string; template colors and
        // thumbnail are null when no template was picked.
        storage.postUserEvent(
            title,
            viewModel.description.value.orEmpty(),
            viewModel.userName.value.orEmpty(),
            image,
            viewModel.templateColors.value,
            viewModel.templateThumbnail.value
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The confirmation goes through showError, so it appears as a long toast.
                viewInput.showError(resources.getString(R.string.event_posted))
                viewInput.onSubmitSuccess()
            }, ErrorConsumer<Throwable>(this))
            .addTo(disposables)
    }
}
