/*
 * Loads the request box settings and mirrors them into the view model, keeping the loaded object
 * as the baseline for unsaved changes. load shows a loading state and subscribes to fetchHome on
 * the main thread. On success it fills text and isOpened before storing settings. On failure it
 * logs, shows a message and sets an error state whose retry runs load again. onBackPressed
 * compares the baseline with the view model text to choose between confirming and closing.
 */
package requestbox3

import app.settings.AppSettings
import app.settings.ResourceProvider
import app.request2.FlagSource
import app.request2.HomeSource
import app.request2.KeywordSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.request.NorlaliaRequestBoxSettings
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class RequestBoxSettingsPresenter(
    var view: RequestBoxView?,
    val viewModel: RequestBoxViewModel,
    val repository: HomeSource,
    val openedService: FlagSource,
    val textService: KeywordSource,
    appSettings: AppSettings,
    val resources: ResourceProvider,
    val logger: Logger,
) {

    var settings: NorlaliaRequestBoxSettings? = null

    /** Opened state most recently sent to the server; null until the switch sends one. */
    var requestedIsOpened: Boolean? = null

    val disposables = CompositeDisposable()

    init {
        // Ads are visible exactly when the account is not ad-free.
        viewModel.isVisibleAds.setValue(!appSettings.isAdFree)
    }


    fun onBackPressed() {
        // Any difference from the loaded text asks before discarding. With nothing loaded nothing
        // can be saved, so the screen just closes.
        if (this.settings != null && this.settings?.text != viewModel.text.value) {
            view?.showConfirmDiscard()
        } else {
            view?.finish()
        }
    }

    fun load() {
        viewModel.infoType.setValue(InfoView.InfoState.LoadingState)

        val single = repository.fetchHome()
        val observer = single.observeOn(AndroidSchedulers.mainThread()).subscribe(
            Consumer<NorlaliaRequestBoxSettings> {
                viewModel.infoType.setValue(InfoView.InfoState.HiddenState)

                viewModel.text.setValue(it.text)
                viewModel.isOpened.setValue(it.isOpened)
                // Stored after the view model text is set, so right after loading the texts match
                // and back closes without asking.
                settings = it
            },
            Consumer<Throwable> {
                logger.logError(
                    "RequestBoxSettingsPresenter",
                    it
                )

                val message = (it as? DomainException)?.message
                    ?: resources.getString(R.string.unknown_error)
                view?.showMessage(message)

                // The retry action calls load again, which resets the loading state and adds
                // another subscription.
                viewModel.infoType.setValue(
                    InfoView.InfoState.Error(message) { load() }
                )
            },
        )

        disposables.add(observer)
    }
}
