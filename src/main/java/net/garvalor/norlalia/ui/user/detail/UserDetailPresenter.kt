/*
 * Drives the user detail screen: it keeps the shown user, copies its fields into the view model,
 * and answers taps by calling services whose results are handled on the main thread. The user
 * field is the shared state; each successful reply and each bus event for the same id replaces it
 * through setUser, and later taps such as follow read it. attach must run before bus events reach
 * this presenter, and detach undoes that, cancels pending requests and drops the view so late
 * callbacks do nothing. Block and mute post a bus event and close the screen.
 */
package net.garvalor.norlalia.ui.user.detail

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.event.BlockOrMuteUserEvent
import net.garvalor.norlalia.event.FollowEvent
import net.garvalor.norlalia.event.RequestBoxSentRequestEvent
import net.garvalor.norlalia.event.UpdateProfileEvent
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.model.api.FollowingUsersInfo
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.DeleteFollowService
import net.garvalor.norlalia.service.GetFollowingUsersInfoService
import net.garvalor.norlalia.service.GetUserService
import net.garvalor.norlalia.service.PostBlockUserService
import net.garvalor.norlalia.service.PostFollowService
import net.garvalor.norlalia.service.PostMuteUserService
import net.garvalor.norlalia.service.SettingService
import net.garvalor.norlalia.service.TimeService

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserDetailPresenter(
    private var viewInput: UserDetailViewInput?,
    private val viewModel: UserDetailViewModel,
    private var user: NorlaliaUser,
    private var source: Source,
    private val analytics: NorlaliaAnalytics,
    private val getUserService: GetUserService,
    private val postFollowService: PostFollowService,
    private val deleteFollowService: DeleteFollowService,
    private val postBlockUserService: PostBlockUserService,
    private val postMuteUserService: PostMuteUserService,
    private val getFollowingUsersInfoService: GetFollowingUsersInfoService,
    private val settingService: SettingService,
    private val androidResourceService: AndroidResourceService,
    private val timeService: TimeService,
    private val logger: NorlaliaLogger
) {
    /**
     * Every subscription is added here so detach can cancel it; clear() leaves the container
     * usable, so requests made after a later attach are still tracked.
     */
    private val disposables = CompositeDisposable()

    /**
     * Bus handlers below fire only between this call and detach, so the two calls must be paired.
     */
    fun attach() {
        analytics.logScreenEvent(Screen.UserDetail(user.id, source))
        EventBus.getDefault().register(this)
    }

    /**
     * Unregistering first stops events from arriving; clearing cancels in-flight requests; nulling
     * the view turns any callback that still runs into a no-op through the safe calls.
     */
    fun detach() {
        EventBus.getDefault().unregister(this)
        disposables.clear()
        viewInput = null
    }

    /**
     * Replacing the cached user matters beyond display: onClickFollowButton decides follow or
     * unfollow from user.isFollowed, and the other actions use user.id. isMe is true only when the
     * id equals the signed-in id stored in settings.
     */
    private fun setUser(user: NorlaliaUser) {
        this.user = user

        viewModel.run {
            isVisibleRequestBox.value = user.isOpenedRequestBox
            viewRequestText.value = androidResourceService.getString(R.string.request_box_send)

            setupUser(
                user = user,
                isMe = (user.id == settingService.userId),
                androidResourceService = androidResourceService,
                timeService = timeService
            )
        }
    }

    fun reload() {
        // Ads show only when the removeAds setting is off.
        viewModel.adsVisibility.value = !settingService.removeAds

        // 既存のUserを適用する
        setUser(user)
        viewModel.isVisiblePlaceholder.value = true

        // ユーザーと投稿数をサーバーから取得し更新する
        getUserService.execute(user.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pair ->
                val (user, info) = pair
                // Inside this lambda the destructured user is the fresh server copy, not the
                // field, so this call replaces the cached user.
                setUser(user)
                viewModel.isVisiblePlaceholder.value = false
                // The count info is forwarded as received; the view accepts a null value.
                viewInput?.setupTabCountInfo(info)
            }, {
                viewInput?.showMessage(R.string.unknown_error)
            })
            .addTo(disposables)

        // フォロー数などをとる
        getFollowingUsersInfoService.execute(user.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ info: FollowingUsersInfo ->
                viewModel.setFollowingUsersInfo(
                    androidResourceService = androidResourceService,
                    followingUsersInfo = info
                )
            }, {
                // The follow-count request runs independently of the user request, so either can
                // fail without affecting the other.
                viewInput?.showMessage(R.string.unknown_error)
            })
            .addTo(disposables)
    }

    /**
     * The toggle is optimistic: the view model flips to the target state before the request, and
     * the button stays disabled until doFinally runs after success or error, which blocks double
     * taps. Example: if isFollowed is true, followed becomes false and an unfollow is sent; if
     * that fails, followed goes back to true.
     */
    fun onClickFollowButton() {
        if (user.isFollowed) {
            viewModel.followed.value = false
            viewModel.followButtonEnabled.value = false
            deleteFollowService.execute(user.id)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewModel.followButtonEnabled.value = true }
                .subscribe({ user ->
                    analytics.logEvent(
                        LogEvent.FollowDeleted(
                            userId = this.user.id,
                            screenName = ScreenName.USER_DETAIL
                        )
                    )
                    setUser(user)
                    // this.user is the server copy just applied by setUser; this presenter is
                    // itself registered, so it also receives this event and applies the same user
                    // again.
                    EventBus.getDefault().post(FollowEvent(this.user))
                }, { e ->
                    logger.w(TAG, e)
                    // Reverts the optimistic state; a message is shown only for a DomainException
                    // with a non-null message, and other errors are just logged.
                    viewModel.followed.value = true
                    (e as? DomainException)?.message?.let { viewInput?.showMessage(it) }
                })
                .addTo(disposables)
        } else {
            viewModel.followed.value = true
            viewModel.followButtonEnabled.value = false
            postFollowService.execute(user.id)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewModel.followButtonEnabled.value = true }
                .subscribe({ user ->
                    analytics.logEvent(
                        LogEvent.Followed(
                            userId = this.user.id,
                            screenName = ScreenName.USER_DETAIL
                        )
                    )
                    setUser(user)
                    EventBus.getDefault().post(FollowEvent(this.user))
                }, { e ->
                    logger.w(TAG, e)
                    // Same revert for a failed follow: the button returns to the not-followed
                    // state.
                    viewModel.followed.value = false
                    (e as? DomainException)?.message?.let { viewInput?.showMessage(it) }
                })
                .addTo(disposables)
        }
    }

    fun shareUserTapped() {
        analytics.logEvent(
            LogEvent.ShareUserClicked(
                userId = user.id,
                screenName = ScreenName.USER_DETAIL
            )
        )
        // For example, name "abc" and url "u" give "abc #norlalia u".
        viewInput?.share(user.name + " #norlalia " + user.shareUrl)
    }

    /**
     * Only asks the view for confirmation; the server call lives in blockUser.
     */
    fun blockUserTapped() {
        viewInput?.showConfirmBlock()
    }

    fun muteUserTapped() {
        viewInput?.showConfirmMute()
    }

    /**
     * On success the screen closes; on failure it stays open and shows the domain message, or the
     * generic error text when the error carries none.
     */
    fun blockUser() {
        postBlockUserService.execute(user.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    analytics.logEvent(
                        LogEvent.Blocked(
                            userId = user.id,
                            source = Source(ScreenName.USER_DETAIL)
                        )
                    )
                    // Other bus subscribers for the same id, including onEvent below in this
                    // presenter, react to the block.
                    EventBus.getDefault().post(BlockOrMuteUserEvent(user.id))
                    viewInput?.showMessage(androidResourceService.getString(R.string.blocked_this_user))
                    viewInput?.finish()
                }, { e ->
                    logger.w(TAG, e)
                    viewInput?.showMessage((e as? DomainException)?.message ?: androidResourceService.getString(R.string.unknown_error))
                }
            ).addTo(disposables)
    }

    /**
     * Mirrors blockUser with the mute service, analytics event and message.
     */
    fun muteUser() {
        postMuteUserService.execute(user.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    analytics.logEvent(
                        LogEvent.Muted(
                            userId = user.id,
                            source = Source(ScreenName.USER_DETAIL)
                        )
                    )
                    EventBus.getDefault().post(BlockOrMuteUserEvent(user.id))
                    viewInput?.showMessage(androidResourceService.getString(R.string.muted_this_user))
                    viewInput?.finish()
                }, { e ->
                    logger.w(TAG, e)
                    viewInput?.showMessage((e as? DomainException)?.message ?: androidResourceService.getString(R.string.unknown_error))
                }
            ).addTo(disposables)
    }

    /**
     * Positions 0 and 1 must match the page order of the pager; any other position logs nothing.
     */
    fun onPageSelected(position: Int) {
        when (position) {
            0 -> analytics.logScreenEvent(Screen.UserWorks(user.id))
            1 -> analytics.logScreenEvent(Screen.UserPalettes(user.id))
        }
    }

    /**
     * These navigation handlers pass only the cached user's id; the view decides how to show each
     * list.
     */
    fun clickFollower() {
        viewInput?.showFollowerUsers(user.id)
    }

    fun clickFollowed() {
        viewInput?.showFollowedUsers(user.id)
    }

    fun clickFollowingUsers() {
        viewInput?.showFollowingUsers(user.id)
    }

    /**
     * Events for other users are ignored; this handler also receives the events this presenter
     * posts after a follow change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FollowEvent) {
        if (user.id != event.user.id) return
        // This applies the updated user carried by the event.
        setUser(event.user)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateProfileEvent) {
        if (user.id != event.user.id) return
        setUser(event.user)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BlockOrMuteUserEvent) {
        // Closes this screen when the shown user is blocked or muted from anywhere, including by
        // this presenter.
        if (user.id != event.userId) return
        viewInput?.finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RequestBoxSentRequestEvent) {
        if (user.id != event.userId) return
        // The success message appears only when the request went to the user shown here.
        viewInput?.showMessage(androidResourceService.getString(R.string.request_succeeded))
    }

    fun onClickSendRequest() {
        // Passes the whole cached user, so the request screen sees the latest data applied by
        // setUser.
        viewInput?.showSendRequest(user = user)
    }


    companion object {
        /**
         * Tag for warnings logged when follow, block or mute requests fail.
         */
        private const val TAG = "UserDetailPresenter"

    }
}
