/*
 * Copies the user's details into the view model when the screen opens, then checks the typed text
 * and sends it. A valid send shows loading and disables the button. Success closes the screen and
 * posts an event, and failure restores the form and shows an error.
 */
package net.garvalor.norlalia.ui.user.requestbox.send

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.event.RequestBoxSentRequestEvent
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.user.request.SendRequestService
import org.greenrobot.eventbus.EventBus

class RequestBoxSendPresenter(
    private val user: NorlaliaUser,
    private var viewInput: RequestBoxSendViewInput?,
    private val viewModel: RequestBoxSendViewModel,
    private val logger: NorlaliaLogger,
    private val sendRequestService: SendRequestService,
    private val resourceService: AndroidResourceService
) {
    private val disposables = CompositeDisposable()

    fun onCreate() {
        viewModel.profileImageUrl.value = user.profileImageUrl
        viewModel.requestBoxText.value = user.requestBoxText
    }

    fun onDestroy() {
        viewInput = null
        // Clearing the disposables stops a late result from touching a destroyed screen, and the
        // nulled view turns any remaining calls into no-ops.
        disposables.clear()
    }

    fun onClickSend() {
        // A null field returns silently, while an empty string shows the zero-length message.
        val value = viewModel.editTextText.value ?: return
        if (value.isEmpty()) {
            viewInput?.showMessage(resourceService.getString(R.string.request_text_zero))
            return
        }

        // Counts UTF-16 chars, so 500 passes and 501 is rejected.
        if (value.length > 500) {
            viewInput?.showMessage(resourceService.getString(R.string.request_text_over))
            return
        }

        sendRequest(value)
    }

    private fun sendRequest(text: String) {
        viewModel.infoType.value = InfoView.Type.Loading
        // Disabling the button blocks a second send while this request is in flight.
        viewModel.isEnabledButton.value = false

        // Results go to the main thread because LiveData values are set there.
        sendRequestService.execute(user.id, text)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Loading is not reset here because the screen closes.
                    viewInput?.finish()
                    EventBus.getDefault().post(RequestBoxSentRequestEvent(user.id))
                },
                { error ->
                    viewModel.infoType.value = InfoView.Type.None
                    viewModel.isEnabledButton.value = true
                    logger.w(TAG, error)
                    // A DomainException shows its own message, while other errors, or a null
                    // message, fall back to the generic text.
                    viewInput?.showMessage((error as? DomainException)?.message
                        ?: resourceService.getString(R.string.unknown_error))
                }
            ).addTo(disposables)
    }

    companion object {
        private const val TAG = "RequestBoxSendPresenter"
    }
}
