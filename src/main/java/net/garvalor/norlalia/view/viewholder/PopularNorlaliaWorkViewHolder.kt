/*
 * Binds a popular work to a list row: its image, a like toggle on the heart, and a tap that opens
 * the detail screen with a shared image transition. Liking is optimistic: the heart is updated or
 * animated first, then a token-authorized request runs. Success flips work.isLike and posts a
 * LikeWorkEvent, while failure reverts the heart. Requests go into the caller's
 * CompositeDisposable, which owns their cancellation.
 */
package net.garvalor.norlalia.view.viewholder

import android.app.Activity
import android.databinding.DataBindingUtil
import android.support.v4.app.ActivityOptionsCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.greenrobot.event.EventBus
import io.reactivex.disposables.CompositeDisposable
import net.garvalor.norlalia.R
import net.garvalor.norlalia.activity.WorkDetailActivity
import net.garvalor.norlalia.api.NorlaliaApiClient
import net.garvalor.norlalia.api.models.NorlaliaWork
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.databinding.ViewHolderPopularNorlaliaWorkBinding
import net.garvalor.norlalia.event.LikeWorkEvent
import net.garvalor.norlalia.extension.observeOnMainThread
import net.garvalor.norlalia.extension.setImageUrl
import net.garvalor.norlalia.util.NorlaliaLogger

class PopularNorlaliaWorkViewHolder(val binding: ViewHolderPopularNorlaliaWorkBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set by doOnSubscribe and cleared by doOnTerminate. While it is true, heart taps are ignored,
     * even after the holder is rebound to another work.
     */
    internal var requesting: Boolean = false
    /**
     * The last work passed to setWork. Error handlers compare it by identity, so the heart of a
     * recycled row is left alone.
     */
    private var boundWork: NorlaliaWork? = null

    fun setWork(work: NorlaliaWork, compositeDisposable: CompositeDisposable) {
        boundWork = work
        binding.imageView.setImageUrl(work.imageUrl)
        binding.heartImageView.setWork(work)
        binding.heartImageView.setOnClickListener {
            if (requesting) return@setOnClickListener
            // Reads isLike at tap time, and isLike changes only after a request succeeds.
            if (work.isLike) {
                binding.heartImageView.setHeart(false)
                // Both hooks run on the main thread. doOnSubscribe runs during subscribe inside
                // this click handler, and doOnTerminate runs after observeOnMainThread, on success
                // or error.
                compositeDisposable.add(
                        AuthManager.firebaseTokenWithAuthorizeRequest
                                .flatMap { token ->
                                    NorlaliaApiClient.getInstance().service.deleteLike(token, work.id)
                                }
                                .observeOnMainThread()
                                .doOnSubscribe { requesting = true }
                                .doOnTerminate { requesting = false }
                                .subscribe(
                                        { _ ->
                                            work.isLike = false
                                            // Posted only after the server confirms the change.
                                            EventBus.getDefault().post(LikeWorkEvent(work))
                                        },
                                        { e ->
                                            NorlaliaLogger.w(e)
                                            // Restores the filled heart only while this holder
                                            // still shows the same work.
                                            if (boundWork === work) binding.heartImageView.setHeart(true)
                                        }
                                )
                )
            } else {
                // The animation plays before the request is made. If it fails, the error handler
                // below sets the heart back to empty.
                binding.heartImageView.heartAnimation()
                compositeDisposable.add(
                        AuthManager.firebaseTokenWithAuthorizeRequest
                                .flatMap { token ->
                                    NorlaliaApiClient.getInstance().service.postLike(token, work.id)
                                }
                                .observeOnMainThread()
                                .doOnSubscribe { requesting = true }
                                .doOnTerminate { requesting = false }
                                .subscribe(
                                        { _ ->
                                            work.isLike = true
                                            EventBus.getDefault().post(LikeWorkEvent(work))
                                        },
                                        { e ->
                                            NorlaliaLogger.w(e)
                                            if (boundWork === work) binding.heartImageView.setHeart(false)
                                        }
                                )
                )
            }
        }
        itemView.setOnClickListener {
            // The row's context must be an Activity for this cast. The matching view on the detail
            // screen must share the transition name image_view.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(itemView.context as Activity,
                    binding.imageView as View,
                    "image_view")
            itemView.context.startActivity(WorkDetailActivity.createIntent(itemView.context, work),
                    options.toBundle())
        }
    }

    companion object {

        /**
         * attachToRoot is false because RecyclerView attaches rows itself.
         */
        fun createViewHolder(parent: ViewGroup) =
                PopularNorlaliaWorkViewHolder(
                        DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                                R.layout.view_holder_popular_norlalia_work,
                                parent,
                                false)
                )

    }

}
