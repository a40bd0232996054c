/*
 * Loads the request box settings, then saves the open switch and the message text back through
 * separate services. The last copy returned by the server is kept in requestBoxSettings. Every
 * request is observed on the main thread and added to disposables, which onDestroy clears while
 * nulling the view, so late results never reach a destroyed screen. Until the first load succeeds,
 * edits are ignored and closing skips the confirm dialog.
 */
package net.garvalor.norlalia.ui.user.requestbox.settings

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.api.RequestBoxSettings
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.user.request.EditRequestBoxIsOpenedService
import net.garvalor.norlalia.service.user.request.EditRequestBoxTextService
import net.garvalor.norlalia.service.user.request.GetRequestBoxSettingsService

class RequestBoxSettingsPresenter(
    private var viewInput: RequestBoxSettingsViewInput?,
    private val viewModel: RequestBoxSettingsViewModel,
    private val getRequestBoxSettingsService: GetRequestBoxSettingsService,
    private val editRequestBoxTextService: EditRequestBoxTextService,
    private val editRequestBoxIsOpenedService: EditRequestBoxIsOpenedService,
    private val resourceService: AndroidResourceService,
    private val logger: NorlaliaLogger,
) {
    /**
     * Last settings returned by the server, null until loading succeeds. onClose compares its text
     * with the field to detect unsaved edits.
     */
    private var requestBoxSettings: RequestBoxSettings? = null

    /** Opened state most recently sent to the server; null until the switch sends one. */
    private var requestedIsOpened: Boolean? = null

    private val disposables = CompositeDisposable()

    fun onCreate() = reloadSettings()

    fun onDestroy() {
        this.viewInput = null
        this.disposables.clear()
    }

    fun checkedChanged(isOpened: Boolean) {
        val settings = requestBoxSettings ?: return
        // Example: the loaded isOpened is false and nothing has been requested yet. Toggling to
        // true differs, so true is recorded and sent, and a repeated true event is then dropped.
        if ((requestedIsOpened ?: settings.isOpened) == isOpened) return
        requestedIsOpened = isOpened
        updateOpened(isOpened)
    }

    fun doneEditText() {
        val text = viewModel.text.value ?: return
        val settings = requestBoxSettings ?: return
        // Unchanged text sends no request and leaves the keyboard open.
        if (settings.text == text) return
        viewInput?.hideKeyboard()
        updateText(text)
    }

    fun onClose() {
        // A null field value also counts as different from loaded non-null text, which shows the
        // dialog.
        if (requestBoxSettings != null && requestBoxSettings?.text != viewModel.text.value) {
            viewInput?.showConfirmDialog()
        } else {
            viewInput?.finish()
        }
    }

    private fun reloadSettings() {
        // On failure the error view's retry action calls this method again.
        viewModel.infoType.value = InfoView.Type.Loading

        getRequestBoxSettingsService
            .execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    viewModel.infoType.value = InfoView.Type.None
                    viewModel.emit(it)
                    requestBoxSettings = it
                },
                {
                    logger.w(TAG, it)
                    // A DomainException's own message is shown as is; any other error gets the
                    // generic unknown-error text.
                    val message = (it as? DomainException)?.message
                        ?: resourceService.getString(R.string.unknown_error)
                    viewInput?.showMessage(message)
                    viewModel.infoType.value =
                        InfoView.Type.Error(message) { reloadSettings() }
                },
            )
            .addTo(disposables)
    }

    private fun updateOpened(isOpened: Boolean) {
        editRequestBoxIsOpenedService
            .execute(isOpened)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { requestBoxSettings = it },
                {
                    logger.w(TAG, it)
                    val message = (it as? DomainException)?.message
                        ?: resourceService.getString(R.string.unknown_error)
                    viewInput?.showMessage(message)
                },
            )
            .addTo(disposables)
    }

    private fun updateText(text: String) {
        editRequestBoxTextService
            .execute(text)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Updating the stored text means onClose no longer asks for confirmation after a
                // save.
                requestBoxSettings = it
                viewInput?.showMessage(resourceService.getString(R.string.saved))
            }, {
                logger.w(TAG, it)
                val message = (it as? DomainException)?.message
                    ?: resourceService.getString(R.string.unknown_error)
                viewInput?.showMessage(message)
            })
            .addTo(disposables)
    }

    companion object {
        private const val TAG = "RequestBoxSettingsPresenter"
    }
}
