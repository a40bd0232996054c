/*
 * Binds one work to a list row: it loads the image, shows and toggles the like heart, and opens
 * the detail screen on a tap. A heart tap changes the heart at once, gets an auth token, then
 * calls delete or post like. On success it updates the work's like flag and posts a LikeWorkEvent;
 * on failure it puts the heart back if the row still shows that work. Each request is added to the
 * caller's CompositeDisposable, so disposing it cancels any request still pending.
 */
package net.garvalor.norlalia.view.viewholder

import android.app.Activity
import android.databinding.DataBindingUtil
import android.support.v4.app.ActivityOptionsCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import de.greenrobot.event.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApiClient
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.databinding.ViewHolderWorkBinding
import net.garvalor.norlalia.domain.api.NorlaliaWork
import net.garvalor.norlalia.event.LikeWorkEvent
import net.garvalor.norlalia.extension.setImageUrl
import net.garvalor.norlalia.util.NorlaliaLogger
import net.garvalor.norlalia.workDetail.WorkDetailActivity

class WorkViewHolder(
        val binding: ViewHolderWorkBinding
) : RecyclerView.ViewHolder(binding.root) {

    // いいねするときに２回目とかのリクエストをしない
    private var requesting = false
    /**
     * The work most recently bound here. Failure callbacks compare it by identity so that a
     * recycled row showing another work keeps its heart.
     */
    private var boundWork: NorlaliaWork? = null

    /**
     * Called on every bind. It replaces both click listeners, so their lambdas capture this work.
     * requesting belongs to the holder, so a request from an earlier bind still blocks taps until
     * it ends.
     */
    fun setWork(work: NorlaliaWork, compositeDisposable: CompositeDisposable) {
        boundWork = work
        binding.imageView.setImageUrl(work.imageUrl)

        binding.heartImageView.setWork(work)
        binding.heartImageView.setOnClickListener { // データの更新を待たずにいいねのアニメーションをつける
            // A tap while a request is in flight is dropped. The heart has already moved, so a
            // second tap would only repeat it.
            if (requesting) {
                return@setOnClickListener
            }
            // The direction is read at tap time. isLike changes only on success, so after a
            // failure the next tap retries the same action.
            if (work.isLike) {
                // いいね解除
                binding.heartImageView.setHeart(false)
                // Set before subscribing, so taps during both the token fetch and the API call
                // return early.
                requesting = true
                compositeDisposable.add(
                    AuthManager.getFirebaseTokenWithAuthorizeRequest()
                        .flatMapCompletable { token -> NorlaliaApiClient.getInstance().service.deleteLike(token, work.id) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            requesting = false
                            // The work's flag is updated only after the server accepts the change,
                            // and the event then carries the updated work.
                            work.setLike(false)
                            EventBus.getDefault().post(LikeWorkEvent(work)) // データの更新を通知
                        }) { throwable ->
                            requesting = false
                            NorlaliaLogger.w(throwable)
                            // Undoes the optimistic heart only when this holder still shows the
                            // same work instance.
                            if (boundWork === work) binding.heartImageView.setHeart(true)
                        }
                )
            } else {
                // いいね
                binding.heartImageView.heartAnimation()
                requesting = true
                compositeDisposable.add(
                    AuthManager.getFirebaseTokenWithAuthorizeRequest()
                        .flatMapCompletable { token -> NorlaliaApiClient.getInstance().service.postLike(token, work.id) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            requesting = false
                            work.setLike(true)
                            EventBus.getDefault().post(LikeWorkEvent(work)) // データの更新を通知
                        }) { throwable ->
                            requesting = false
                            NorlaliaLogger.w(throwable)
                            if (boundWork === work) binding.heartImageView.setHeart(false)
                        }
                )
            }
        }

        // The context is cast to Activity, so the row must live in an Activity. "image_view" is
        // the transition name that the shared image is matched by.
        itemView.setOnClickListener {
            val activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    itemView.context as Activity,
                    binding.imageView,
                    "image_view"
            )
            itemView.context.startActivity(WorkDetailActivity.createIntent(itemView.context, work), activityOptionsCompat.toBundle())
        }
    }

    companion object {
        fun createViewHolder(parent: ViewGroup): WorkViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val binding = DataBindingUtil.inflate<ViewHolderWorkBinding>(LayoutInflater.from(parent.context), R.layout.view_holder_work, parent, false)
            return WorkViewHolder(binding)
        }
    }
}
