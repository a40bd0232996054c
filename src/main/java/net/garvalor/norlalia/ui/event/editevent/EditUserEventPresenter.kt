/*
 * Runs the edit screen for one user event. attach copies the event's title, text and tag into the
 * view model and logs the screen view. onClickUpdate checks the title, shows loading, and sends
 * three update requests; their combined result is posted on the EventBus before the view is
 * finished. detach clears the subscriptions, so a reply that arrives after the screen is gone is
 * never delivered.
 */
package net.garvalor.norlalia.ui.event.editevent

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.event.UpdateUserEvent
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.api.NorlaliaUserEvent
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.EditUserEventTagService
import net.garvalor.norlalia.service.EditUserEventTextService
import net.garvalor.norlalia.service.EditUserEventTitleService
import org.greenrobot.eventbus.EventBus

class EditUserEventPresenter(
    private val viewInput: EditEventViewInput,
    private val viewModel: EditUserEventViewModel,
    private val userEvent: NorlaliaUserEvent,
    private val analytics: NorlaliaAnalytics,
    private val logger: NorlaliaLogger,
    private val resourceService: AndroidResourceService,
    private val editUserEventTitleService: EditUserEventTitleService,
    private val editUserEventTextService: EditUserEventTextService,
    private val editUserEventTagService: EditUserEventTagService
) {
    /**
     * Holds the update subscription so that detach can dispose of it.
     */
    private val disposables = CompositeDisposable()

    fun attach() {
        viewModel.title.value = userEvent.title
        viewModel.description.value = userEvent.text
        viewModel.tag.value = userEvent.tag

        analytics.logScreenEvent(Screen.EditEvent())
    }

    fun detach() {
        disposables.clear()
    }

    /**
     * A null or blank title stops here with a message and sends no request, while a null text or
     * tag falls back to an empty string, so those two can be cleared.
     */
    fun onClickUpdate() {
        val title = viewModel.title.value
        if (title.isNullOrBlank()) {
            viewInput.showMessage(resourceService.getString(R.string.event_title_is_required))
            return
        }

        val text = viewModel.description.value.orEmpty()
        val tag = viewModel.tag.value.orEmpty()

        // Loading stays shown until success finishes the view or failure resets it to None.
        viewModel.infoViewType.value = InfoView.Type.Loading

        // The three updates run as independent requests, and the event is posted only once all
        // three have completed. Any one failure reaches the error callback.
        Single.zip(
            editUserEventTitleService.execute(userEvent.id, title),
            editUserEventTextService.execute(userEvent.id, text),
            editUserEventTagService.execute(userEvent.id, tag)
        ) { titleResult, textResult, tagResult ->
            UpdateUserEvent(
                titleResult.title,
                tagResult.tag,
                textResult.text
            )
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            // The posted UpdateUserEvent carries the values the services returned, not the view
            // model's, and is posted before the view finishes.
            EventBus.getDefault().post(it)
            viewInput.finish()
        }, {
            logger.w(TAG, it)

            // Loading is cleared for every failure, but only a DomainException with a non-null
            // message reaches the user; any other error is only logged.
            viewModel.infoViewType.value = InfoView.Type.None

            val exception = it as? DomainException ?: return@subscribe
            exception.message?.let { message ->
                viewInput.showMessage(message)
            }
        }).addTo(disposables)
    }

    private companion object {
        /**
         * Tag used by the logger for this presenter's warnings.
         */
        private val TAG = EditUserEventPresenter::class.java.canonicalName
    }
}
