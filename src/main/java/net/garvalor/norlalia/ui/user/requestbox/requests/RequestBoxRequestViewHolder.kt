/*
 * Shows one request row in a RecyclerView list and passes taps on it to callbacks supplied by the
 * caller. create inflates the data-binding layout. bind attaches the lifecycle owner and view
 * model, then sets the click listeners. The overflow icon builds and shows a new popup menu on
 * every tap. Every callback receives the view model that was bound last, so bind must run again
 * each time a recycled holder is reused.
 */
package net.garvalor.norlalia.ui.user.requestbox.requests

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderRequestBoxRequestBinding
import net.garvalor.norlalia.extension.setOnOneClickListener

class RequestBoxRequestViewHolder private constructor(private val binding: ViewHolderRequestBoxRequestBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): RequestBoxRequestViewHolder {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            val binding: ViewHolderRequestBoxRequestBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_holder_request_box_request,
                parent,
                false
            )
            return RequestBoxRequestViewHolder(binding)
        }
    }

    fun bind(
        lifecycleOwner: LifecycleOwner,
        viewModel: RequestBoxRequestViewModel,
        onClickComplete: (viewModel: RequestBoxRequestViewModel) -> Unit,
        onClickDelete: (viewModel: RequestBoxRequestViewModel) -> Unit,
        onClickUser: (viewModel: RequestBoxRequestViewModel) -> Unit,
        onClickBlock: (viewModel: RequestBoxRequestViewModel) -> Unit,
        onClickMute: (viewModel: RequestBoxRequestViewModel) -> Unit,
        onClickTranslate: (viewModel: RequestBoxRequestViewModel) -> Unit
    ) {
        // The layout needs a lifecycle owner so that LiveData bound in it can update the views.
        binding.lifecycleOwner = lifecycleOwner

        binding.viewModel = viewModel

        // The avatar and the user name both lead to onClickUser.
        binding.profileImageView.setOnOneClickListener { onClickUser(viewModel) }

        binding.userNameTextView.setOnOneClickListener { onClickUser(viewModel) }

        binding.completeImageView.setOnOneClickListener { onClickComplete(viewModel) }

        binding.deleteImageView.setOnOneClickListener { onClickDelete(viewModel) }

        // The listeners capture this view model, so a new bind call replaces them with ones for
        // the new item.
        binding.othersImageView.setOnOneClickListener {
            showOthersMenu(viewModel, onClickTranslate, onClickBlock, onClickMute)
        }
    }

    private fun showOthersMenu(
        viewModel: RequestBoxRequestViewModel,
        onClickTranslate: (viewModel: RequestBoxRequestViewModel) -> Unit,
        onClickBlock: (viewModel: RequestBoxRequestViewModel) -> Unit,
        onClickMute: (viewModel: RequestBoxRequestViewModel) -> Unit
    ) {
        // A modal popup takes the touches made outside it instead of passing them to the row.
        val listPopupWindow = ListPopupWindow(binding.root.context).apply {
            isModal = true
            width = binding.root.resources.getDimensionPixelSize(R.dimen.popup_menu_width)
            // For example, a 1080 px wide screen and a 200 px popup give an offset of 880 px from
            // the anchor.
            horizontalOffset = binding.root.resources.displayMetrics.widthPixels - width
            anchorView = binding.othersImageView
        }

        val translate = binding.root.resources.getString(R.string.translate_request)
        val block = binding.root.resources.getString(R.string.block_this_user)
        val mute = binding.root.resources.getString(R.string.mute_this_user)
        // The order of this list sets each item's position in the popup.
        val items = mutableListOf(translate, block, mute)
        listPopupWindow.setAdapter(
            ArrayAdapter(
                binding.root.context, R.layout.listpopup_item, android.R.id.text1, items
            )
        )

        // The selected entry is identified by its title
        listPopupWindow.setOnItemClickListener { _, _, i, _ ->
            when (items[i]) {
                // The branches are checked in order, so if two strings resolve to the same text,
                // the first match wins.
                translate -> onClickTranslate(viewModel)
                block -> onClickBlock(viewModel)
                mute -> onClickMute(viewModel)
                else -> {}
            }
            // The popup closes after any selection, including one that matches no branch.
            listPopupWindow.dismiss()
        }

        listPopupWindow.show()
    }
}
