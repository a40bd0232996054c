/*
 * Inflates the event detail header with data binding and connects it to a
 * UserEventDetailHeaderViewModel and three click callbacks. bind sets the binding's lifecycle
 * owner and view model. It then observes the title and tag LiveData so the title text view is
 * redrawn when either value changes. The join button and owner container forward their clicks to
 * the callbacks passed in.
 */
package net.garvalor.norlalia.ui.event.eventdetail

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderUserEventDetailHeaderBinding
import net.garvalor.norlalia.extension.setOnOneClickListener
import net.garvalor.norlalia.extension.setTitleAndTags

class UserEventDetailHeaderViewHolder private constructor(
    private val binding: ViewHolderUserEventDetailHeaderBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): UserEventDetailHeaderViewHolder =
            UserEventDetailHeaderViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.view_holder_user_event_detail_header,
                    parent,
                    false
                )
            )
    }

    fun bind(
        lifecycleOwner: LifecycleOwner,
        viewModel: UserEventDetailHeaderViewModel,
        onClickJoinEventListener: () -> Unit,
        onClickEventOwnerListener: () -> Unit,
        onClickTagListener: (String) -> Unit
    ) {
        // Without a lifecycle owner, LiveData expressions in the layout binding would not update
        // the views.
        binding.lifecycleOwner = lifecycleOwner
        binding.viewModel = viewModel
        // Title and tag are rendered together, so a change to either redraws both
        viewModel.title.removeObservers(lifecycleOwner)
        viewModel.title.observe(lifecycleOwner, {
            // Null values become empty strings. With title "Party" and tag "", the call is
            // setTitleAndTags("Party", emptyList()), so only the title is shown.
            val title = viewModel.title.value ?: ""
            val tag = viewModel.tag.value ?: ""
            binding.eventTitleTextView.setTitleAndTags(title, if (tag.isNotEmpty()) listOf(tag) else emptyList()) {
                onClickTagListener.invoke(it)
            }
        })
        viewModel.tag.removeObservers(lifecycleOwner)
        viewModel.tag.observe(lifecycleOwner, {
            val title = viewModel.title.value ?: ""
            val tag = viewModel.tag.value ?: ""
            binding.eventTitleTextView.setTitleAndTags(title, if (tag.isNotEmpty()) listOf(tag) else emptyList()) {
                onClickTagListener.invoke(it)
            }
        })
        // Without LinkMovementMethod, clickable spans in the title text view would not respond to
        // taps.
        binding.eventTitleTextView.movementMethod = LinkMovementMethod.getInstance()
        binding.joinEventButtonTextView.setOnOneClickListener { onClickJoinEventListener.invoke() }
        binding.ownerContainer.setOnOneClickListener { onClickEventOwnerListener.invoke() }
    }
}
