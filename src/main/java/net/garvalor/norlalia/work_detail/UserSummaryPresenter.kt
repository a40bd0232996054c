/*
 * Drives the user summary section of a work detail screen. setUp stores the work and loads the
 * author's other works, and each Rx result is observed on the main thread and written into the
 * view model for data binding. The shared work field holds the current author, which is replaced
 * by each follow response, each works response and each matching follow event. All subscriptions
 * go into one CompositeDisposable that onDetach clears. setUp must run before any other call,
 * because work is lateinit.
 */
package net.garvalor.norlalia.work_detail

import android.view.View

import de.greenrobot.event.EventBus

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import net.garvalor.norlalia.R
import net.garvalor.norlalia.domain.api.NorlaliaResponse
import net.garvalor.norlalia.domain.api.NorlaliaUser
import net.garvalor.norlalia.domain.api.NorlaliaWork
import net.garvalor.norlalia.domain.service.FollowService
import net.garvalor.norlalia.domain.service.UserWorksService
import net.garvalor.norlalia.event.FollowEvent
import net.garvalor.norlalia.view.InfoView

internal class UserSummaryPresenter(
        private val view: UserSummaryContract.View,
        private val navigator: UserSummaryContract.Navigator,
        private val viewModel: UserSummaryViewModel,
        private val followService: FollowService,
        private val userWorksService: UserWorksService) : UserSummaryContract.Presenter {

    private val disposables = CompositeDisposable()
    private lateinit var work: NorlaliaWork
    /**
     * Holds the author's works without the current one. It stays empty until the first load
     * succeeds, so the slot click handlers do nothing before then.
     */
    private var userWorks: List<NorlaliaWork> = arrayListOf()

    override fun setUp(work: NorlaliaWork) {
        this.work = work

        reloadUserWorks()
    }

    override fun onDetach() {
        disposables.clear()
    }

    override fun onClickErrorInfoViewForUserWorks() {
        reloadUserWorks()
    }

    override fun onClickFollow() {
        // The button stays disabled until the request ends, whether it succeeds or fails, so
        // repeated taps cannot start a second follow or unfollow.
        viewModel.followButtonEnabled = false
        val single: Single<NorlaliaResponse> = if (work.user.isFollowed) followService.unFollow(work.user.id) else followService.follow(work.user.id)

        disposables.add(single
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    viewModel.followButtonEnabled = true
                    work.user = it.data.user
                    viewModel.followed = work.user.isFollowed

                    // Broadcasts the new follow state so FollowEvent subscribers can update.
                    EventBus.getDefault().post(FollowEvent(work.user))
                }, Consumer {
                    viewModel.followButtonEnabled = true
                    view.showMessage(R.string.unknown_error)
                })
        )
    }

    override fun onClickUser() {
        navigator.showUserDetail(work.user)
    }

    override fun onClickLoadMoreUserWorks() {
        navigator.showUserDetail(work.user)
    }

    override fun onClickUserWorks1() {
        // getOrNull turns a click on an empty slot into a no-op instead of an index error.
        userWorks.getOrNull(0)?.let { navigator.showWorkDetailFromUserWorks1(it) }
    }

    override fun onClickUserWorks2() {
        userWorks.getOrNull(1)?.let { navigator.showWorkDetailFromUserWorks2(it) }
    }

    override fun onClickUserWorks3() {
        userWorks.getOrNull(2)?.let { navigator.showWorkDetailFromUserWorks3(it) }
    }

    override fun onEventFollow(user: NorlaliaUser) {
        if (user.id != work.user.id) {
            // この作品のユーザー以外のフォロー状態が変化した場合は無視する
            return
        }

        work.user = user
        viewModel.followed = user.isFollowed
    }

    private fun reloadUserWorks() {
        viewModel.infoType = InfoView.Type.Loading()

        disposables.add(userWorksService.getUserWorks(work.user.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { (user, works) ->
                    viewModel.followButtonVisibility = View.VISIBLE

                    work.user = user
                    viewModel.followed = user.isFollowed

                    // Drops the work being viewed. For example, five works that include this one
                    // leave four, which fill all three slots and show load more.
                    userWorks = works.filter { it.id != work.id }

                    if (userWorks.isEmpty()) {
                        viewModel.infoType = InfoView.Type.NotFoundSimple()
                        return@Consumer
                    }

                    viewModel.infoType = InfoView.Type.None()
                    viewModel.imageUrl1 = userWorks.getOrNull(0)?.imageUrl
                    viewModel.imageUrl2 = userWorks.getOrNull(1)?.imageUrl
                    viewModel.imageUrl3 = userWorks.getOrNull(2)?.imageUrl
                    // Only three thumbnails exist, so load more appears only when more than three
                    // works remain.
                    viewModel.loadMoreVisibility = if (userWorks.size > 3) View.VISIBLE else View.GONE
                }, Consumer {
                    // This error state pairs with onClickErrorInfoViewForUserWorks, which calls
                    // reloadUserWorks again.
                    viewModel.infoType = InfoView.Type.Error()
                    view.failedToFetchUserWorks()
                })
        )
    }
}
