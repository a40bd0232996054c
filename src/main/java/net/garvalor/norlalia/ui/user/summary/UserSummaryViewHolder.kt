/*
 * Binds one user-summary row: it sets the data-binding view model, sends follow and user clicks to
 * the listener, and observes three thumbnail LiveData values to bind each work thumbnail view. A
 * recycled holder may be rebound to another view model, so bind first drops the observers left on
 * the previous model and on the new one. Each thumbnail LiveData then drives this holder through a
 * single observer tied to the shared lifecycleOwner.
 */
package net.garvalor.norlalia.ui.user.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderUserSummaryBinding
import net.garvalor.norlalia.extension.setOnOneClickListener

class UserSummaryViewHolder private constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val binding: ViewHolderUserSummaryBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Remembered so that the next bind can detach this model's thumbnail observers.
     */
    private var boundViewModel: UserSummaryViewModel? = null

    init {
        binding.lifecycleOwner = lifecycleOwner
    }

    fun bind(viewModel: UserSummaryViewModel, listener: UserSummaryViewHolderListener? = null) {
        // Only a different model is cleared here; the same model is cleared further down anyway,
        // before it is observed again.
        boundViewModel?.takeIf { it !== viewModel }?.let { previous ->
            previous.workThumbnailViewModel1.removeObservers(lifecycleOwner)
            previous.workThumbnailViewModel2.removeObservers(lifecycleOwner)
            previous.workThumbnailViewModel3.removeObservers(lifecycleOwner)
        }
        boundViewModel = viewModel
        binding.viewModel = viewModel

        // Listeners are replaced on every bind, so they capture the current viewModel and
        // listener.
        binding.followTextView.setOnOneClickListener {
            listener?.clickFollow(viewModel.userId)
        }

        binding.userContainer.setOnOneClickListener {
            listener?.clickUser(viewModel.userId)
        }

        // removeObservers drops every observer tied to lifecycleOwner, including any that another
        // holder added to this same model.
        viewModel.workThumbnailViewModel1.removeObservers(lifecycleOwner)
        viewModel.workThumbnailViewModel1.observe(lifecycleOwner) { thumbnailViewModel ->
            binding.workThumbnailView1.bind(lifecycleOwner, thumbnailViewModel, {
                // A click on an empty thumbnail is ignored; otherwise the index 0, 1 or 2 names
                // the thumbnail position.
                thumbnailViewModel?.let {
                    listener?.clickWork(viewModel.userId, 0)
                }
            })
        }

        viewModel.workThumbnailViewModel2.removeObservers(lifecycleOwner)
        viewModel.workThumbnailViewModel2.observe(lifecycleOwner) { thumbnailViewModel ->
            binding.workThumbnailView2.bind(lifecycleOwner, thumbnailViewModel, {
                thumbnailViewModel?.let {
                    listener?.clickWork(viewModel.userId, 1)
                }
            })
        }

        viewModel.workThumbnailViewModel3.removeObservers(lifecycleOwner)
        viewModel.workThumbnailViewModel3.observe(lifecycleOwner) { thumbnailViewModel ->
            binding.workThumbnailView3.bind(lifecycleOwner, thumbnailViewModel, {
                thumbnailViewModel?.let {
                    listener?.clickWork(viewModel.userId, 2)
                }
            })
        }
    }

    companion object {
        fun createViewHolder(
            lifecycleOwner: LifecycleOwner,
            parent: ViewGroup?
        ): UserSummaryViewHolder {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            val binding: ViewHolderUserSummaryBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent?.context),
                R.layout.view_holder_user_summary,
                parent,
                false
            )
            return UserSummaryViewHolder(lifecycleOwner, binding)
        }
    }
}
