package requestbox3

import app.settings.AppSettings
import app.settings.ResourceProvider
import datasource.DotpictSystemRepository
import datasource.LocalBaseDataStore
import datasource.Preferences
import logging.Logger
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.request.NorlaliaRequestBoxSettings
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

/**
 * Presenter for the request box settings screen. view is nullable, so callbacks that arrive after
 * it is set to null do nothing.
 */
class RequestBoxSettingsPresenter(
    var view: RequestBoxView?,
    val viewModel: RequestBoxViewModel,
    val repository: DotpictSystemRepository,
    val localStore: LocalBaseDataStore,
    val preferences: Preferences,
    appSettings: AppSettings,
    val resources: ResourceProvider,
    val logger: Logger,
) {

    /**
     * Baseline for unsaved-edit checks. It stays null until a load or save succeeds.
     */
    var settings: NorlaliaRequestBoxSettings? = null

    val disposables = wg.a_2()

    init {
        viewModel.isVisibleAds.k(!appSettings.isAdFree)
    }


    fun onBackPressed() {
        // Any difference from the loaded text asks before discarding. With nothing loaded the left
        // side is null, so the two always differ.
        if (this.settings?.text != viewModel.text.d()) {
            view?.showConfirmDiscard()
        } else {
            view?.finish()
        }
    }

    fun load() {
        viewModel.infoType.k(InfoView.InfoState.LoadingState)

        val single = repository.getRequestBoxSettings()
        val observer = bh.d_2<NorlaliaRequestBoxSettings>(
            yg.c_2<NorlaliaRequestBoxSettings> {
                viewModel.infoType.k(InfoView.InfoState.HiddenState)

                viewModel.text.k(it.text)
                viewModel.isOpened.k(it.isOpened)
                settings = it
            },
            yg.c_2<Throwable> {
                logger.logError(
                    "RequestBoxSettingsPresenter",
                    it
                )

                // DomainException messages are shown as they are. Other errors, or a null message,
                // fall back to the generic text.
                val message = (it as? DomainException)?.message
                    ?: resources.getString(R.string.unknown_error)
                view?.showMessage(message)

                // The error state's retry action runs load again.
                viewModel.infoType.k(
                    InfoView.InfoState.ErrorState(message) { load() }
                )
            },
        )
        hg.b_2.c(single, single, ug.b_2.a()).a(observer)

        disposables.c(observer)
    }
}
