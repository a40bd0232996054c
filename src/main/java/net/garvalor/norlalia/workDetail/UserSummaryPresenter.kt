/*
 * Drives the user summary section of a work detail screen. setUp must run before any other call,
 * because every handler reads the lateinit view, navigator, viewModel and work. onAttach loads the
 * author's works, drops the current work, and writes the follow state, up to three thumbnails and
 * the load-more visibility into the view model; onDetach cancels pending requests. Follow clicks
 * toggle the follow state through FollowService and broadcast a FollowEvent, while onEventFollow
 * applies follow changes made elsewhere for the same user. work.user is the shared cached author,
 * replaced by each server response.
 */
package net.garvalor.norlalia.workDetail

import android.view.View
import de.greenrobot.event.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import net.garvalor.norlalia.R
import net.garvalor.norlalia.domain.api.NorlaliaUser
import net.garvalor.norlalia.domain.api.NorlaliaWork
import net.garvalor.norlalia.domain.service.FollowService
import net.garvalor.norlalia.domain.service.UserWorksService
import net.garvalor.norlalia.event.FollowEvent
import net.garvalor.norlalia.view.InfoView

class UserSummaryPresenter(
        private val followService: FollowService,
        private val userWorksService: UserWorksService
) : UserSummaryContract.Presenter {

    /**
     * Holds each in-flight subscription so onDetach can cancel them; clear() keeps it usable for a
     * later onAttach.
     */
    private val disposables = CompositeDisposable()

    private lateinit var view: UserSummaryContract.View
    private lateinit var navigator: UserSummaryContract.Navigator
    private lateinit var viewModel: UserSummaryViewModel
    private lateinit var work: NorlaliaWork
    /**
     * The author's other works, excluding the current one; empty until the first successful load,
     * so thumbnail clicks do nothing before then.
     */
    private var userWorks: List<NorlaliaWork> = listOf()

    override fun setUp(view: UserSummaryContract.View, navigator: UserSummaryContract.Navigator,
                       viewModel: UserSummaryViewModel, work: NorlaliaWork) {
        this.view = view
        this.navigator = navigator
        this.viewModel = viewModel
        this.work = work
    }


    override fun onAttach() {
        reloadUserWorks()
    }

    override fun onDetach() {
        disposables.clear()
    }


    override fun onClickErrorInfoViewForUserWorks() {
        reloadUserWorks()
    }


    override fun onClickFollow() {
        // Stays disabled until the call finishes so repeat taps cannot send a second request; both
        // callbacks turn it back on.
        viewModel.followButtonEnabled = false
        // The direction comes from the cached follow state, so an already followed user gets
        // unFollow.
        disposables.add((if (work.user.isFollowed) {
            followService.unFollow(work.user.id)
        } else {
            followService.follow(work.user.id)
        }).observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
            viewModel.followButtonEnabled = true
            // The server's user replaces the cached one so the next click toggles in the right
            // direction.
            work.user = response.data.user

            viewModel.followed = work.user.isFollowed

            // broadcast event
            EventBus.getDefault().post(FollowEvent(work.user))
        }, {
            viewModel.followButtonEnabled = true
            view.showMessage(R.string.unknown_error)
        }))
    }

    override fun onClickUser() {
        navigator.showUserDetail(work.user)
    }

    override fun onClickLoadMoreUserWorks() {
        navigator.showUserDetail(work.user)
    }

    override fun onClickUserWorks1() {
        // getOrNull ignores a tap on an empty slot, for example slot 2 when only one other work
        // exists.
        userWorks.getOrNull(0)?.let { navigator.showWorkDetailFromUserWorks1(it) }
    }

    override fun onClickUserWorks2() {
        userWorks.getOrNull(1)?.let { navigator.showWorkDetailFromUserWorks2(it) }
    }

    override fun onClickUserWorks3() {
        userWorks.getOrNull(2)?.let { navigator.showWorkDetailFromUserWorks3(it) }
    }


    private fun reloadUserWorks() {
        viewModel.infoType = InfoView.Type.Loading()
        disposables.add(userWorksService.getUserWorks(work.user.id).observeOn(AndroidSchedulers.mainThread()).subscribe({ (user, userWorksFromApi) ->
            viewModel.followButtonVisibility = View.VISIBLE

            work.user = user
            viewModel.followed = user.isFollowed

            // Example: five works returned, one of them this work, leaves four, which fill the
            // three slots and show load more.
            userWorks = userWorksFromApi.filter { it.id != work.id }

            if (userWorks.isEmpty()) {
                viewModel.infoType = InfoView.Type.NotFoundSimple()
                return@subscribe
            }

            viewModel.infoType = InfoView.Type.None()
            viewModel.imageUrl1 = userWorks.getOrNull(0)?.imageUrl
            viewModel.imageUrl2 = userWorks.getOrNull(1)?.imageUrl
            viewModel.imageUrl3 = userWorks.getOrNull(2)?.imageUrl
            // More than three works means some have no slot, so the full list is reached through
            // the user detail.
            viewModel.loadMoreVisibility = if (userWorks.size > 3) View.VISIBLE else View.GONE
        }, {
            viewModel.infoType = InfoView.Type.Error()
            view.failedToFetchUserWorks()
        }))
    }


    override fun onEventFollow(user: NorlaliaUser) {
        // Events about other users are ignored.
        if (user.id != work.user.id) {
            return
        }
        work.user = user

        viewModel.followed = user.isFollowed
    }

}
