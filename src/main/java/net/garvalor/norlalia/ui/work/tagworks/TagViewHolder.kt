/*
 * Inflates the tag header layout through data binding and binds a TagItemViewModel to it; holders
 * are made only through create. bind sets the lifecycle owner, then the view model, then routes
 * clicks on the follow text to the given callback with the tag name.
 */
package net.garvalor.norlalia.ui.work.tagworks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderTagBinding

class TagViewHolder private constructor(
    private val binding: ViewHolderTagBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): TagViewHolder {
            return DataBindingUtil.inflate<ViewHolderTagBinding>(
                LayoutInflater.from(parent.context),
                R.layout.view_holder_tag,
                parent,
                false
            ).let { TagViewHolder(it) }
        }
    }

    fun bind(
        viewModel: TagItemViewModel,
        lifecycleOwner: LifecycleOwner,
        onFollowTextClick: ((String) -> Unit)
    ) {
        // Without a lifecycle owner, the bound layout does not observe LiveData such as
        // followText.
        binding.lifecycleOwner = lifecycleOwner
        binding.viewModel = viewModel
        // The listener is replaced on every bind, so a recycled holder reports the tag it
        // currently shows.
        binding.followButtonTextView.setOnClickListener {
            onFollowTextClick.invoke(viewModel.tagName)
        }
    }

}
