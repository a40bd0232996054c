/*
 * Drives the signed-in user's own profile page. It loads the cached user from AuthManager,
 * refreshes it from the server, and fills the shared view model and the view's tab counts. It also
 * logs analytics for screens, tabs and sharing. Every subscription goes into one
 * CompositeDisposable that detach clears, so results arriving after detach are dropped.
 * onViewCreated and onChangedProfile reload the whole profile, while onResume only refreshes the
 * request box state.
 */
package net.garvalor.norlalia.ui.me

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.GetUserService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.service.TimeService
import net.garvalor.norlalia.service.user.request.GetRequestBoxSettingsService
import net.garvalor.norlalia.ui.user.detail.UserDetailViewModel

class MyPagePresenter(
    private val viewInput: MyPageViewInput,
    private val viewModel: UserDetailViewModel,
    private val settingService: SettingService,
    private val authManager: AuthManager,
    private val getUserService: GetUserService,
    private val resourceService: AndroidResourceService,
    private val getRequestBoxSettingsService: GetRequestBoxSettingsService,
    private val logger: NorlaliaLogger,
    private val analytics: NorlaliaAnalytics,
    private val timeService: TimeService
) {

    /**
     * Holds the subscriptions started by reload and reloadRequestBoxSettings; clear in detach
     * disposes them but leaves the container usable for later calls.
     */
    private val disposables = CompositeDisposable()

    fun attach() {
        analytics.logScreenEvent(screen = Screen.MyPage())
    }

    fun detach() {
        disposables.clear()
    }

    fun onViewCreated() {
        reload()
    }

    fun onResume() {
        reloadRequestBoxSettings()
    }

    fun onChangedProfile() {
        reload()
    }

    private fun reload() {
        val user = authManager.user
        // Shows the cached user at once so the page is filled before the network call answers; the
        // same true flag is passed again after the refresh.
        viewModel.setupUser(user, true, resourceService, timeService)
        getUserService
            .execute(user.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The first element of the result is the fresh user, stored back into AuthManager
                // so later reloads start from it; the second holds the tab counts.
                authManager.user = it.first
                viewInput.setupTabCountInfo(it.second)
                viewModel.setupUser(it.first, true, resourceService, timeService)
            }, {
                // エラー時は何もしない
            }).addTo(disposables)
    }

    private fun reloadRequestBoxSettings() {
        getRequestBoxSettingsService
            .execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    viewModel.isVisibleRequestBox.value = it.isOpened
                    val numberOfIncompleteRequests = it.numberOfIncompleteRequests
                    val requestText = resourceService.getString(R.string.request_box_view)
                    // Appends the pending count only when it is positive: 3 gives the label
                    // followed by "(3)", while 0 or a negative count shows the bare label.
                    viewModel.viewRequestText.value = if (numberOfIncompleteRequests > 0) {
                        "$requestText($numberOfIncompleteRequests)"
                    } else {
                        requestText
                    }
                },
                { logger.w(TAG, it) }
            )
            .addTo(disposables)
    }

    fun onPageSelected(position: Int) {
        // Only positions 0, 1 and 3 log a screen event; position 2 and any other value log
        // nothing.
        when (position) {
            0 -> analytics.logScreenEvent(screen = Screen.UploadedWorks())
            1 -> analytics.logScreenEvent(screen = Screen.UploadedPalettes())
            3 -> analytics.logScreenEvent(screen = Screen.LikedWorks())
        }
    }

    fun shareTapped() {
        analytics.logEvent(event = LogEvent.ShareUserClicked(userId = settingService.userId, screenName = ScreenName.MY_PAGE))
        // The share text is the user name, then " #norlalia ", then the share URL.
        viewInput.showShare(settingService.userName + " #norlalia " + settingService.userShareUrl)
    }

    companion object {
        private const val TAG = "MyPagePresenter"
    }
}
