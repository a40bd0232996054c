/*
 * Binds one work's detail card: image, title with tag links, caption, like controls, user event
 * and color palette. Most fields come from LiveData on WorkDetailViewHolderViewModel, observed
 * with the adapter's lifecycle owner, while clicks are forwarded to Listener. Because holders are
 * recycled, bind first detaches the observers of the model shown before and then attaches the new
 * one.
 */
package net.garvalor.norlalia.ui.work.detail

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderWorkDetailBinding
import net.garvalor.norlalia.extension.setTitleAndTags
import net.garvalor.norlalia.viewer.ViewerActivity

class WorkDetailViewHolder private constructor(private val binding: ViewHolderWorkDetailBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        /**
         * Inflates with attachToRoot false, since RecyclerView attaches the item view itself.
         */
        fun createViewHolder(parent: ViewGroup?): WorkDetailViewHolder {
            val inflater = LayoutInflater.from(parent?.context)
            val binding = DataBindingUtil.inflate<ViewHolderWorkDetailBinding>(inflater, R.layout.view_holder_work_detail, parent, false)
            return WorkDetailViewHolder(binding)
        }
    }

    interface Listener {
        fun onClickTag(tag: String)
        fun onClickLike()
        fun onClickLikeUsers()
        fun onClickUserEvent()
    }

    /**
     * Read inside each click lambda, so setting it after bind still takes effect.
     */
    var listener: Listener? = null

    fun bind(lifecycleOwner: LifecycleOwner, viewModel: WorkDetailViewHolderViewModel) {
        // Without this, LiveData of the model this holder showed before would keep writing its
        // values into these recycled views.
        binding.viewModel?.let { previous ->
            binding.lifecycleOwner?.let { previousOwner ->
                previous.isLikeButtonEnabled.removeObservers(previousOwner)
                previous.titleAndTags.removeObservers(previousOwner)
                previous.caption.removeObservers(previousOwner)
                previous.isVisibleColors.removeObservers(previousOwner)
            }
        }
        binding.lifecycleOwner = lifecycleOwner
        binding.viewModel = viewModel

        // Reads imageUrl when tapped, not when bound; a null value at that moment throws.
        binding.imageView.setOnClickListener {
            val activity = itemView.context as Activity
            activity.startActivity(ViewerActivity.createIntent(activity, viewModel.imageUrl.value!!))
        }

        // removeObservers clears every observer of this field under the owner, so rebinding the
        // same model does not add a second observer.
        viewModel.isLikeButtonEnabled.removeObservers(lifecycleOwner)
        viewModel.isLikeButtonEnabled.observe(lifecycleOwner, Observer { isEnabled -> binding.likeImageView.isEnabled = isEnabled!! })

        viewModel.titleAndTags.removeObservers(lifecycleOwner)
        viewModel.titleAndTags.observe(lifecycleOwner, Observer { titleAndTags ->
            val (first, second) = titleAndTags!!
            binding.titleTextView.setTitleAndTags(first, second) { listener?.onClickTag(it) }
        })
        // Needed for the clickable tag spans to receive taps.
        binding.titleTextView.movementMethod = LinkMovementMethod.getInstance()

        viewModel.caption.removeObservers(lifecycleOwner)
        viewModel.caption.observe(lifecycleOwner, Observer {
            // An empty caption hides the view instead of leaving blank space.
            binding.captionTextView.visibility = if (it!!.isEmpty()) View.GONE else View.VISIBLE
            binding.captionTextView.text = it
        })

        binding.likeCountContainer.setOnClickListener { listener?.onClickLikeUsers() }
        binding.likeImageView.setOnClickListener { listener?.onClickLike() }
        binding.userEventContainer.setOnClickListener { listener?.onClickUserEvent() }

        viewModel.isVisibleColors.removeObservers(lifecycleOwner)
        viewModel.isVisibleColors.observe(lifecycleOwner, Observer { isVisible -> binding.colorPaletteContainer.visibility = if (isVisible!!) View.VISIBLE else View.GONE })
        // Colors come from a plain property and are set once here, not observed, so a later change
        // shows only after another bind.
        binding.workPaletteView.setColors(viewModel.colors)

        // Applies binding expressions now rather than on the next frame, so the row is correct
        // before RecyclerView measures it.
        binding.executePendingBindings()
    }
}
