/*
 * Runs the mute flow for one user behind the confirmation dialog. It writes the name and busy flag
 * into the view model, calls the mute source, and on success tracks the event, broadcasts it and
 * dismisses the view.
 */
package usermute

import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import analytics.NorlaliaSource
import app.settings.ResourceProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import org.greenrobot.eventbus.EventBus
import pagination.UserBlockedOrMutedEvent
import pagination.UserMuteSource

class UserMutePresenter(
    private val source: NorlaliaSource,
    private val user: NorlaliaUser,
    private val viewModel: UserMuteViewModel,
    private val resourceProvider: ResourceProvider,
    private val muteSource: UserMuteSource,
    private val tracker: AnalyticsTracker,
    val logger: Logger
) :
    ViewModel() {

  init {
    viewModel.nameState.value = user.name
  }

  /**
   * Null while no page is attached, which turns every view call into a no-op.
   */
  var view: UserMuteView? = null
  val disposables = CompositeDisposable()

  fun onClickClose() {
    view?.dismiss()
  }

  fun onClickCancel() {
    view?.dismiss()
  }

  fun onClickOk() {
    // Ignores repeat taps while a request is still running.
    if (viewModel.processingState.value) {
      return
    }
    viewModel.processingState.value = true
    val disposable = muteSource.mute(user.id)
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally { viewModel.processingState.value = false }
        .subscribe({
          tracker.trackEvent(MuteEvent(user.id, source))
          // Lists and pages that show this user's content drop it.
          EventBus.getDefault().post(UserBlockedOrMutedEvent(user.id))
          view?.dismiss()
        }, UserMuteErrorHandler<Any>(this))
    disposables.add(disposable)
  }
}
