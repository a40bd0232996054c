/*
 * Drives the user detail screen by binding the held user at once, then fetching the user, tab
 * counts, following-users info and muted setting together and writing them into the view model and
 * view on the main thread. bindUser replaces the held user and refreshes the user-derived fields,
 * and both the fetch result and the follow events go through it. updateTimelineMutedSetting sends
 * a muted-setting change, and the inProgress flag lets only one run at a time. The EventBus
 * handlers act only on events for the shown user, and both subscriptions are collected in
 * disposables.
 */
package app.userdetail

import analytics.AnalyticsTracker
import analytics.NorlaliaSource
import app.follow.event.FollowEvent
import app.pagedata.ListLoader
import app.settings.AppSettings
import app.settings.ResourceProvider
import logging.Logger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pagination.UserBlockedOrMutedEvent
import pagination.UserFollowUpdatedEvent
import pagination.UserFollowUpdater
import pagination.UserPageSource
import requestbox.event.RequestBoxSentRequestEvent
import account.Clock
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaUserTimelineMutedUserSetting
import net.garvalor.norlalia.common.model.api.user.NorlaliaFollowingUsersInfo
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.api.user.UserTabCountInfo
import net.garvalor.norlalia.common.model.application.Quadruple

class UserDetailPresenter(
    var view: UserDetailView?,
    val viewModel: UserDetailViewModel,
    var user: NorlaliaUser,
    val source: NorlaliaSource,
    val analyticsTracker: AnalyticsTracker,
    private val userRepository: UserPageSource,
    val followUpdater: UserFollowUpdater,
    val updateMutedUserUseCase: ListLoader,
    val authService: AppSettings,
    val resourceService: ResourceProvider,
    val clock: Clock,
    internal val logger: Logger
) {

    /**
     * Holds both subscriptions made here, so a single dispose or clear on it cancels any pending
     * request.
     */
    val disposables = CompositeDisposable()

    /**
     * True while a muted-setting update runs; updateTimelineMutedSetting calls made meanwhile are dropped, not queued.
     */
    private var inProgress: Boolean = false

    fun loadUserDetails() {
        // Ads are shown unless the account is ad-free.
        viewModel.adsVisibility.setValue(!authService.isAdFree)

        // Binding the held user first fills the screen before the fetch returns, while the
        // placeholder stays up until the fetch succeeds.
        bindUser(user)

        viewModel.isVisiblePlaceholder.setValue(true)

        val single = userRepository.fetchUsers(user.id)
        // Results are delivered on the main thread because they write view model values and call
        // the view.
        val observedSingle = single.observeOn(AndroidSchedulers.mainThread())
        val observer = observedSingle.subscribe(
            Consumer<Quadruple<NorlaliaUser, UserTabCountInfo, NorlaliaFollowingUsersInfo, NorlaliaUserTimelineMutedUserSetting>> { (user1, userTabCountInfo, followingUsersInfo, userTimelineMutedUserSetting) ->
                bindUser(user1)

                viewModel.apply {
                    val hasUsers = followingUsersInfo.users.isNotEmpty()
                    followingUsersInfoVisibility.setValue(hasUsers)
                    if (hasUsers) {
                        followingFirstUserVisibility.setValue(true)
                        followingFirstUserImageUrl.setValue(followingUsersInfo.users.first().profileImageUrl)

                        // The second and third avatar slots are hidden first and reopened only
                        // when the list is long enough. For example, two users show slots one and
                        // two and hide slot three, and four or more users still show only three
                        // slots.
                        followingSecondUserVisibility.setValue(false)
                        followingThirdUserVisibility.setValue(false)
                        if (followingUsersInfo.users.size != 1) {
                            followingSecondUserVisibility.setValue(true)
                            followingSecondUserImageUrl.setValue(followingUsersInfo.users[1].profileImageUrl)

                            if (followingUsersInfo.users.size != 2) {
                                followingThirdUserVisibility.setValue(true)
                                followingThirdUserImageUrl.setValue(followingUsersInfo.users[2].profileImageUrl)
                            }
                        }
                    } else {
                        followingFirstUserVisibility.setValue(false)
                        followingSecondUserVisibility.setValue(false)
                        followingThirdUserVisibility.setValue(false)
                    }

                    // Counts the users not named in the text. For example, a count of 5 with 3
                    // users listed gives 2, which is appended as an "other" suffix, while 0 or
                    // less adds nothing.
                    val otherCount = followingUsersInfo.count - followingUsersInfo.users.size
                    followingUsersInfoText.setValue(resourceService.formatString(R.string.following_users_info, followingUsersInfo.users.joinToString(", ") { resourceService.formatString(R.string.called_name, it.name) } + (if (otherCount > 0) ", " + resourceService.formatString(R.string.other_count, followingUsersInfo.count - followingUsersInfo.users.size) else "")))

                    isVisiblePlaceholder.setValue(false)
                }

                view?.showTabCounts(userTabCountInfo)

                viewModel.isMutedTimelineNote.setValue(userTimelineMutedUserSetting.isMutedNote)
                viewModel.isMutedTimelineRepict.setValue(userTimelineMutedUserSetting.isMutedRepict)
            },
            Consumer<Throwable> {
                // On failure only an error is shown, so the placeholder set earlier stays visible
                // and the user bound at the start is kept.
                view?.showErrorResource(R.string.unknown_error)
            }
        )

        disposables.add(observer)
    }

    /**
     * Replaces the held user and refreshes the request-box fields and the rest of the user-derived
     * view model. The second argument tells updateFromUser whether this is the signed-in user's
     * own profile.
     */
    private fun bindUser(newUser: NorlaliaUser) {
        user = newUser

        viewModel.isVisibleRequestBox.setValue(newUser.isOpenedRequestBox)
        viewModel.viewRequestText.setValue(resourceService.getString(R.string.request))
        viewModel.requestText.setValue(newUser.requestBoxText)

        viewModel.updateFromUser(newUser, newUser.id == authService.userId, resourceService, clock)
    }

    /**
     * Sends the chosen note and repict muted flags for the shown user. On success the view model
     * flags are updated and successMessage is shown, and on failure the error's message is shown.
     */
    fun updateTimelineMutedSetting(successMessage: String, isMutedNote: Boolean, isMutedRepict: Boolean) {
        if (inProgress) {
            return
        }
        inProgress = true

        // Reads user.id at call time, so the request targets whichever user bindUser last set.
        val single = updateMutedUserUseCase.load(user.id, isMutedNote, isMutedRepict)
        val observedSingle = single.observeOn(AndroidSchedulers.mainThread())
        // allows the next request once this one has ended
        val resettingSingle = observedSingle.doFinally { inProgress = false }
        val observer = resettingSingle.subscribe(
            MutedSettingConsumer<Any>(this, successMessage),
            UserDetailErrorConsumer<Throwable>(this)
        )

        disposables.add(observer)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FollowEvent) {
        // A follow change for the shown user rebinds it with the event's user data.
        if (user.id == event.user.id) {
            bindUser(event.user)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserFollowUpdatedEvent) {
        if (user.id != event.user.id) {
            return
        }
        bindUser(event.user)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserBlockedOrMutedEvent) {
        if (user.id == event.userId) {
            view?.finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RequestBoxSentRequestEvent) {
        if (user.id == event.userId) {
            view?.showMessage(resourceService.getString(R.string.request_succeeded))
        }
    }
}
