/*
 * Connects one work's view model to a data-bound list row and hands taps back to the caller as the
 * work id, or as the tag for tag taps. The factory inflates the layout, and init attaches the
 * lifecycle owner that bind checks before its title work. On each bind, the title and tags
 * LiveData are merged into one pair, repeats are dropped, and the pair is observed to draw the
 * title with its tags.
 */
package net.garvalor.norlalia.ui.work.common

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderOneColumnWorkBinding
import net.garvalor.norlalia.extension.setOnOneClickListener
import net.garvalor.norlalia.extension.setTitleAndTags

class OneColumnWorkViewHolder private constructor(
    lifecycleOwner: LifecycleOwner,
    val binding: ViewHolderOneColumnWorkBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Keeps the merged LiveData from the last bind so its observers can be removed when the holder
     * is rebound to another item.
     */
    private var titleWithTagsLiveData: LiveData<Pair<String, List<String>>>? = null

    fun bind(
        viewModel: OneColumnWorkViewModel,
        imageClickListener: ((workId: Int) -> Unit)? = null,
        profileClickListener: ((workId: Int) -> Unit)? = null,
        likeImageViewClickListener: ((workId: Int) -> Unit)? = null,
        tagClickListener: ((tag: String) -> Unit)? = null
    ) {
        binding.viewModel = viewModel
        // A null callback still installs the listener, so the tap is consumed but does nothing.
        binding.root.setOnOneClickListener {
            imageClickListener?.invoke(viewModel.workId)
        }
        binding.profileClickableView.setOnOneClickListener {
            profileClickListener?.invoke(viewModel.workId)
        }
        binding.likeImageView.setOnOneClickListener {
            likeImageViewClickListener?.invoke(viewModel.workId)
        }

        // MEMO: LifecycleOwnerが設定されていたときのみ処理を実行
        binding.lifecycleOwner?.also { assignedLifecycleOwner ->
            val defaultTitleWithTags = Pair<String, List<String>>("", emptyList())
            // Without this, a recycled holder would keep observing an earlier view model and could
            // overwrite the title of the item it now shows.
            titleWithTagsLiveData?.removeObservers(assignedLifecycleOwner)
            MediatorLiveData<Pair<String, List<String>>>().also { mediator ->
                val title = viewModel.title
                val tags = viewModel.tags

                // The seed must be non-null because the source callback only acts while
                // mediator.value is set. A pair is emitted only once both title and tags hold
                // values, so a missing tags value leaves the empty default.
                mediator.value = defaultTitleWithTags
                listOf(title, tags).forEach { source ->
                    mediator.addSource(source) {
                        mediator.value?.also {
                            title.value?.also { title ->
                                tags.value?.also { tags ->
                                    mediator.value = Pair(title, tags)
                                }
                            }
                        }
                    }
                }
            }.distinctUntilChanged().also { titleWithTagsLiveData = it }.observe(assignedLifecycleOwner) { (title, tags) ->
                binding.titleTextView.setTitleAndTags(title, tags) {
                    tagClickListener?.invoke(it)
                }
            }

            // LinkMovementMethod lets clickable spans in the text view receive taps.
            binding.titleTextView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    init {
        // Without an owner here, bind would skip the title and tags observation entirely.
        binding.lifecycleOwner = lifecycleOwner
    }

    companion object {

        fun createViewHolder(lifecycleOwner: LifecycleOwner, parent: ViewGroup) =
            OneColumnWorkViewHolder(
                lifecycleOwner,
                DataBindingUtil.inflate<ViewHolderOneColumnWorkBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.view_holder_one_column_work,
                    parent,
                    false
                )
            )
    }
}
