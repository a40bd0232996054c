/*
 * Handles follow and unfollow taps and keeps the held user and the view model in step. A tap
 * disables the button and picks the call from the current follow state. It then re-enables the
 * button on either outcome. On success it stores the returned user and broadcasts FollowEvent.
 * Subscriptions live in disposables until onDetach clears them.
 */
package net.garvalor.norlalia.userDetail

import de.greenrobot.event.EventBus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import net.garvalor.norlalia.R
import net.garvalor.norlalia.domain.api.NorlaliaUser
import net.garvalor.norlalia.domain.service.FollowService
import net.garvalor.norlalia.event.FollowEvent

class UserDetailPresenter(
        private var user: NorlaliaUser,
        private val view: UserDetailContract.View,
        private val viewModel: UserDetailViewModel,
        private val followService: FollowService) : UserDetailContract.Presenter {
    private val disposables = CompositeDisposable()

    /**
     * All state changes pass through this method, so the view model always mirrors the stored
     * user.
     */
    private fun setUser(user: NorlaliaUser) {
        this.user = user
        viewModel.followed = user.isFollowed
        viewModel.followedCount = user.followedCount
        viewModel.followerCount = user.followerCount
    }

    override fun onDetach() {
        disposables.clear()
    }

    /**
     * フォローボタンタップ
     */
    override fun onClickFollowButton() {
        viewModel.followButtonEnabled = false
        // The call follows the current state: an already followed user is unfollowed, any other
        // user is followed.
        val method = if (user.isFollowed) {
            followService.unFollow(user.id)
        } else {
            followService.follow(user.id)
        }
        disposables.add(method
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    viewModel.followButtonEnabled = true
                    setUser(response.data.user)
                    // Other listeners get the updated user. This fragment's own onEventFollow also
                    // receives it and applies the same user again.
                    EventBus.getDefault().post(FollowEvent(user))
                }) { e ->
                    viewModel.followButtonEnabled = true
                    view.showMessage(R.string.unknown_error)
                })
    }

    override fun onEventFollow(user: NorlaliaUser) {
        // Events for a different user id are ignored, so only this screen's user is changed.
        if (user.id != this.user.id) return
        setUser(user)
    }

    override fun onEventUpdateProfile(user: NorlaliaUser) {
        if (user.id != this.user.id) return
        setUser(user)
    }
}
