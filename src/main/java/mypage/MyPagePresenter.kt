/*
 * Drives the user's own profile page for a MyPageView. It fetches home data and the profile with
 * tab counts on the io scheduler, delivers results on the main thread, and writes them into the
 * shared UserDetailViewModel or back to the view. Every subscription goes into
 * compositeDisposable, which the view clears when its layout is destroyed.
 */
package mypage

import analytics.AnalyticsTracker
import logging.Logger
import app.auth.AuthManager
import app.settings.AppSettings
import app.settings.ResourceProvider
import app.userdetail.ShareUserClickedEvent
import app.userdetail.UserDetailViewModel
import app.request2.HomeSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import pagination.UserPageSource
import account.Clock

class MyPagePresenter(
    private val viewInput: MyPageView,
    val viewModel: UserDetailViewModel,
    private val currentUser: AppSettings,
    private val userRepository: AuthManager,
    private val followRepository: UserPageSource,
    val resources: ResourceProvider,
    private val homeSource: HomeSource,
    val logger: Logger,
    val tracker: AnalyticsTracker,
    private val clock: Clock
) {
    val compositeDisposable = CompositeDisposable()

    fun load() {
        // Success goes to RequestBoxBinder and errors to ErrorLogger, both given this presenter.
        homeSource.fetchHome()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RequestBoxBinder(this), ErrorLogger(this))
            .addTo(compositeDisposable)
    }

    fun loadProfile() {
        // The header is filled from the stored user first, so it shows before the fetch returns.
        val user = userRepository.currentUser
        viewModel.updateFromUser(
            user = user,
            isMe = true,
            resourceService = resources,
            timeService = clock
        )
        viewModel.loading.value = true
        followRepository.fetchUsers(user.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                consumer@{
                    userRepository.saveUser(it.first)
                    viewInput.showTabCounts(it.second)
                    viewModel.updateFromUser(
                        user = it.first,
                        isMe = true,
                        resourceService = resources,
                        timeService = clock
                    )
                    viewModel.loading.value = false
                },
                consumer@{
                    logger.logError("MyPagePresenter", it)
                    viewModel.loading.value = false
                }).addTo(compositeDisposable)
    }

    fun shareProfile() {
        tracker.trackEvent(ShareUserClickedEvent(currentUser.userId, 50))
        // This gives "<userName> #norlalia <userPageUrl>", with one space on each side of the tag.
        viewInput.showTitle(currentUser.userName + " #norlalia " + currentUser.userShareUrl)
    }
}
