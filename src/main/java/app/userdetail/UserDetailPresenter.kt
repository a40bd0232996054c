package app.userdetail

import analytics.AnalyticsTracker
import analytics.NorlaliaSource
import app.follow.event.FollowEvent
import app.pagedata.ListLoader
import app.settings.AppSettings
import app.settings.ResourceProvider
import logging.Logger2
import org.greenrobot.eventbus.ThreadMode
import pagination.UserBlockedOrMutedEvent
import pagination.UserFollowUpdatedEvent
import pagination.UserListLoaderWithFlag
import pagination.UserPageSource
import requestbox.event.RequestBoxSentRequestEvent
import account.Clock
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaUserTimelineMutedUserSetting
import net.garvalor.norlalia.common.model.api.user.NorlaliaFollowingUsersInfo
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.api.user.UserTabCountInfo
import net.garvalor.norlalia.common.model.application.Quadruple

/**
 * The user property is replaced on every bind, so follow requests and event filters use the latest
 * fetched data.
 */
class UserDetailPresenter(
    var view: UserDetailView?,
    val viewModel: UserDetailViewModel,
    var user: NorlaliaUser,
    private val source: NorlaliaSource,
    private val tracker: AnalyticsTracker,
    private val userRepository: UserPageSource,
    private val eventRouter: UserListLoaderWithFlag,
    val followRepository: ListLoader,
    val authService: AppSettings,
    val resourceService: ResourceProvider,
    val mutedUserRepository: Clock,
    internal val logger: Logger2
) {

    private val disposables = wg.a_2()

    /**
     * True while a follow request runs; followUser calls made meanwhile are dropped, not queued.
     */
    private var inProgress: Boolean = false

    fun loadUserDetails() {
        viewModel.adsVisibility.k(!authService.isAdFree)

        // The passed-in user is bound first so the screen has data before the fetch returns.
        bindUser(user)

        viewModel.isVisiblePlaceholder.k(true)

        val single = userRepository.fetchUsers(user.id)
        val observedSingle = hg.b_2.c(single, single, ug.b_2.a())
        val observer = bh.d_2(
            yg.c_2<Quadruple<NorlaliaUser, UserTabCountInfo, NorlaliaFollowingUsersInfo, NorlaliaUserTimelineMutedUserSetting>> { (user1, userTabCountInfo, followingUsersInfo, userTimelineMutedUserSetting) ->
                bindUser(user1)

                viewModel.apply {
                    val hasUsers = followingUsersInfo.users.isNotEmpty()
                    followingUsersInfoVisibility.k(hasUsers)
                    if (hasUsers) {
                        followingFirstUserVisibility.k(true)
                        followingFirstUserImageUrl.k(followingUsersInfo.users.first().profileImageUrl)

                        // Shows up to three icons, one for each of the first three users; for
                        // example, two users show the first and second only.
                        if (followingUsersInfo.users.size != 1) {
                            followingSecondUserVisibility.k(true)
                            followingSecondUserImageUrl.k(followingUsersInfo.users[1].profileImageUrl)

                            if (followingUsersInfo.users.size != 2) {
                                followingThirdUserVisibility.k(true)
                                followingThirdUserImageUrl.k(followingUsersInfo.users[2].profileImageUrl)
                            }
                        }
                    } else {
                        followingFirstUserVisibility.k(false)
                        followingSecondUserVisibility.k(false)
                        followingThirdUserVisibility.k(false)
                    }

                    // Users counted but not listed; count 10 with 3 listed gives 7, appended as
                    // the other count, while 0 or less appends nothing.
                    val otherCount = followingUsersInfo.count - followingUsersInfo.users.size
                    followingUsersInfoText.k(resourceService.formatString(R.string.following_users_info, followingUsersInfo.users.joinToString(", ") { resourceService.formatString(R.string.called_name, it.name) } + (if (otherCount > 0) ", " + resourceService.formatString(R.string.other_count, followingUsersInfo.count - followingUsersInfo.users.size) else "")))

                    isVisiblePlaceholder.k(false)
                }

                view?.showTabCounts(userTabCountInfo)

                // The fetched muted flags overwrite any earlier values.
                viewModel.isMutedTimelineNote.setValue(userTimelineMutedUserSetting.isMutedNote)
                viewModel.isMutedTimelineRepict.setValue(userTimelineMutedUserSetting.isMutedRepict)
            },
            yg.c_2<Throwable> {
                // Any fetch failure shows the generic error, and the placeholder is not hidden.
                view?.showErrorResource(R.string.unknown_error)
            }
        )
        observedSingle.a(observer)

        disposables.c(observer)
    }

    private fun bindUser(newUser: NorlaliaUser) {
        user = newUser

        viewModel.isVisibleRequestBox.k(newUser.isOpenedRequestBox)
        viewModel.viewRequestText.k(resourceService.getString(R.string.request))
        viewModel.requestText.k(newUser.requestBoxText)

        // The own-profile check compares the bound user against the signed-in user id.
        viewModel.updateFromUser(newUser, newUser.id == authService.userId, resourceService, mutedUserRepository)
    }

    fun followUser(successMessage: String, followed: Boolean, follower: Boolean) {
        if (inProgress) {
            return
        }
        inProgress = true

        val single = followRepository.load(user.id, followed, follower)
        val observedSingle = hg.b_2.c(single, single, ug.b_2.a())
        // allows the next request once this one has ended
        val resettingSingle = gh.d_2(observedSingle) { inProgress = false }
        val observer = bh.d_2(
            MutedSettingConsumer<NorlaliaUserTimelineMutedUserSetting>(this, successMessage),
            UserDetailErrorConsumer<Throwable>(this)
        )
        resettingSingle.a(observer)

        disposables.c(observer)
    }

    @yp.i_2(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FollowEvent) {
        throw NullPointerException()
    }

    @yp.i_2(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserFollowUpdatedEvent) {
        // Events for other users are ignored; a match rebinds with the event's user data.
        if (user.id != event.user.id) {
            return
        }
        bindUser(event.user)
    }

    @yp.i_2(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserBlockedOrMutedEvent) {
        // Closes the screen when the shown user is blocked or muted.
        if (user.id == event.userId) {
            view?.finish()
        }
    }

    @yp.i_2(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RequestBoxSentRequestEvent) {
        // Confirms only requests sent to the shown user.
        if (user.id == event.userId) {
            view?.showMessage(resourceService.getString(R.string.request_succeeded))
        }
    }
}
