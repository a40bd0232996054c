package upload

import io.reactivex.rxjava3.functions.Action
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

/**
 * After a successful upload: logs it with the image width, tells the user, and opens the newest
 * works (home tab 1, newest-works tab 0) before the screen finishes.
 */
internal class UploadFinishedAction(
    private val controller: UploadWorkController,
    private val size: Int,
) : Action {
    override fun run() {
        controller.analytics.trackEvent(UploadWorkAnalyticsEvent(size))
        controller.view?.showError(controller.resources.getString(R.string.succeeded_to_post))
        controller.uploadWorkViewModel.infoViewState.value = InfoView.InfoState.HiddenState
        controller.appSettings.homeTabIndex = 1
        controller.appSettings.solnoNixTabIndex = 0
        controller.view?.onUploadFinished()
    }
}
