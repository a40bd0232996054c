/*
 * Checks and saves an edited user event. post() reads the view model's inputs, shows a loading
 * state and sends the title, text and tag edits in parallel. It hands the outcome to
 * UserEventSavedHandler or UserEventErrorHandler, which reach back into this presenter's view,
 * view model and logger. Because of observeOn, those handlers run on the Android main thread.
 */
package app.peltavan

import analytics.AnalyticsTracker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import logging.Logger
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import app.settings.ResourceProvider
import app.userevents.UserEventTitleEditor
import app.userevents.UserEventTextEditor
import app.userevents.UserEventTagEditor
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent

public class EditUserEventPresenter(
    public val viewInput: EditUserEventView,
    public val viewModel: EditUserEventViewModel,
    public val userEvent: NorlaliaUserEvent,
    public val tracker: AnalyticsTracker,
    public val logger: Logger,
    public val imageStore: ResourceProvider,
    public val titleEditor: UserEventTitleEditor,
    public val textEditor: UserEventTextEditor,
    public val tagEditor: UserEventTagEditor
) {

    /**
     * Holds the save subscription made by post(), and each call to post() adds another one.
     */
    public val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Sends the edited title, text and tag as three requests; a blank title is refused before any
     * request goes out.
     */
    fun post() {
        val title = viewModel.titleInput.value
        // A null or whitespace-only title shows the required-title error and returns before the
        // loading state is set.
        if (title.isNullOrBlank()) {
            viewInput.showError(imageStore.getString(R.string.event_title_is_required))
            return
        }
        viewModel.infoMessage.value = InfoView.InfoState.LoadingState
        // Because the three Singles are merged, any one failure ends the whole stream with an
        // error. lastOrError passes on whichever result arrives last, not a fixed one of the
        // three.
        Single.merge(
            titleEditor.editUserEventTitle(userEvent.id, title),
            textEditor.editUserEventText(userEvent.id, viewModel.descriptionInput.value.orEmpty()),
            tagEditor.editUserEventTag(userEvent.id, viewModel.tagInput.value.orEmpty())
        ).lastOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserEventSavedHandler(this), UserEventErrorHandler(this))
            .addTo(disposables)
    }
}
