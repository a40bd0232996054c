/*
 * Drives the recommended-users screen by loading user summaries through a service, keeping them in
 * a local list and publishing mapped adapter items and an info-view state to a shared view model.
 * A follow or unfollow tap changes its item at once, disables its button until the request
 * finishes and rolls the change back on error. Successful follow changes are posted over EventBus,
 * and FollowEvent and UpdateProfileEvent replace the matching stored user and remap every item.
 * Events reach this presenter only between attach and detach, and detach also disposes any running
 * requests.
 */
package net.garvalor.norlalia.ui.user.recommended

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.LogEvent
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.event.FollowEvent
import net.garvalor.norlalia.event.UpdateProfileEvent
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.api.NorlaliaUserSummary
import net.garvalor.norlalia.service.DeleteFollowService
import net.garvalor.norlalia.service.GetRecommendedUsersService
import net.garvalor.norlalia.service.PostFollowService
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.user.summary.UserSummaryAdapterViewModelMapper
import net.garvalor.norlalia.ui.user.summary.UserSummaryViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecommendedUsersPresenter(
    private val navigator: RecommendedUsersContract.Navigator,
    private val view: RecommendedUsersContract.View,
    private val viewModel: RecommendedUsersFragmentViewModel,
    private val getRecommendedUsersService: GetRecommendedUsersService,
    private val viewModelMapper: UserSummaryAdapterViewModelMapper,
    private val postFollowService: PostFollowService,
    private val deleteFollowService: DeleteFollowService,
    private val logger: NorlaliaLogger,
    private val analytics: NorlaliaAnalytics
) {
    /**
     * Holds every request subscription; it is cleared by detach and by reload, so a cleared
     * request never reaches its callbacks.
     */
    private val disposables = CompositeDisposable()

    private var loading = false

    /**
     * Ads flag from the last successful load, reused whenever items are remapped after an event so
     * the mapper gets the same input as at load time.
     */
    private var removeAds = false

    /**
     * Source of truth for the shown users; every lookup takes the first entry with a matching id,
     * so with duplicate ids only the first one is read or updated.
     */
    private val recommendedUsers: MutableList<NorlaliaUserSummary> = mutableListOf()

    companion object {
        private val TAG = RecommendedUsersPresenter::class.java.canonicalName
    }

    fun attach() {
        EventBus.getDefault().register(this)
        analytics.logScreenEvent(Screen.RecommendedUsers())
    }

    fun detach() {
        EventBus.getDefault().unregister(this)
        disposables.clear()
    }

    fun clickFollow(userId: Int) {
        // If either the stored summary or its item view model is missing, the tap is ignored and
        // no request is sent.
        val userSummary = recommendedUsers.firstOrNull { it.user.id == userId } ?: return

        val userSummaryViewModel = viewModel.items.value?.firstOrNull {
            it is UserSummaryViewModel && it.userId == userId
        } as? UserSummaryViewModel ?: return

        // The branch follows the stored user's isFollowed, not the displayed followed value, which
        // was already changed optimistically by the previous tap's request.
        if (userSummary.user.isFollowed) {
            userSummaryViewModel.followed.value = false
            userSummaryViewModel.followButtonEnabled.value = false

            deleteFollowService.execute(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ user ->
                    userSummaryViewModel.followButtonEnabled.value = true

                    analytics.logEvent(LogEvent.FollowDeleted(user.id, ScreenName.RECOMMENDED_USERS))

                    // Storing the returned user makes the next tap take the other branch; the
                    // posted FollowEvent also reaches this presenter's own onEvent, which remaps
                    // the whole list.
                    userSummary.user = user

                    EventBus.getDefault().post(FollowEvent(user))
                }, { e ->
                    userSummaryViewModel.followButtonEnabled.value = true
                    // Restores the state shown before the tap; only DomainException messages are
                    // shown, and any other error is dropped without a message.
                    userSummaryViewModel.followed.value = true

                    (e as? DomainException)?.message?.let { view.showMessage(it) }
                })
                .addTo(disposables)
        } else {
            // Optimistic follow; as with unfollow, the button is disabled while the request
            // runs.
            userSummaryViewModel.followed.value = true
            userSummaryViewModel.followButtonEnabled.value = false

            postFollowService.execute(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ user ->
                    userSummaryViewModel.followButtonEnabled.value = true

                    analytics.logEvent(LogEvent.Followed(user.id, ScreenName.RECOMMENDED_USERS))

                    userSummary.user = user

                    EventBus.getDefault().post(FollowEvent(user))
                }, { e ->
                    userSummaryViewModel.followButtonEnabled.value = true
                    userSummaryViewModel.followed.value = false

                    (e as? DomainException)?.message?.let { view.showMessage(it) }
                })
                .addTo(disposables)
        }
    }

    fun clickUser(userId: Int) {
        recommendedUsers.firstOrNull { it.user.id == userId }?.let {
            navigator.showUserDetail(it.user)
        }
    }

    /**
     * workIndex is passed straight to get, so it must lie within that user's works.
     */
    fun clickWork(userId: Int, workIndex: Int) {
        recommendedUsers
            .firstOrNull { it.user.id == userId }
            ?.works
            ?.get(workIndex)
            ?.let { navigator.showWorkDetail(it) }

    }

    fun reload() {
        // Cancelling first stops an older load from appending to the list after it has been
        // cleared.
        disposables.clear()

        recommendedUsers.clear()
        viewModel.items.value = emptyList()
        viewModel.infoViewType.value = InfoView.Type.Loading
        loading = true

        getRecommendedUsersService.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (userSummaries, removeAds) ->
                loading = false

                viewModel.infoViewType.value = InfoView.Type.None

                recommendedUsers.addAll(userSummaries)
                this.removeAds = removeAds

                // Each stored summary becomes one user and works pair in load order, so three
                // summaries give the mapper three pairs plus the ads flag.
                viewModel.items.value = viewModelMapper.transform(
                    recommendedUsers.map { it.user to it.works },
                    removeAds
                )
            }, { e ->
                loading = false

                logger.w(TAG, e)

                // Non-domain errors give a null message; the retry callback runs reload again,
                // which resets the list and the state to Loading.
                viewModel.infoViewType.value = InfoView.Type.Error((e as? DomainException)?.message) {
                    reload()
                }
            })
            .addTo(disposables)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FollowEvent) {
        // Users not in this list are ignored; otherwise the stored user is replaced and all items
        // are rebuilt, as after a load.
        val userSummary = recommendedUsers.firstOrNull { it.user.id == event.user.id } ?: return
        userSummary.user = event.user

        viewModel.items.value = viewModelMapper.transform(
            recommendedUsers.map { it.user to it.works },
            removeAds
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateProfileEvent) {
        // Same handling as for follow changes, so edited profile data appears without reloading
        // from the service.
        val userSummary = recommendedUsers.firstOrNull { it.user.id == event.user.id } ?: return
        userSummary.user = event.user

        viewModel.items.value = viewModelMapper.transform(
            recommendedUsers.map { it.user to it.works },
            removeAds
        )
    }
}
