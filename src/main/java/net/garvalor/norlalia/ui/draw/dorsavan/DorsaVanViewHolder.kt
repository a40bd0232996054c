/*
 * Inflates one palette row and binds it through data binding, wiring its clicks to caller
 * callbacks keyed by the palette id. createViewHolder builds the holder. bind runs again each time
 * the holder is reused and replaces every listener, so clicks report the current item's id.
 */
package net.garvalor.norlalia.ui.draw.dorsavan

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderDorsaVanBinding
import net.garvalor.norlalia.extension.setOnOneClickListener

class DorsaVanViewHolder private constructor(val binding: ViewHolderDorsaVanBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun createViewHolder(parent: ViewGroup?): DorsaVanViewHolder {
            // The row is inflated unattached because the RecyclerView adds it to the parent
            // itself.
            val binding = DataBindingUtil.inflate<ViewHolderDorsaVanBinding>(
                LayoutInflater.from(parent?.context),
                R.layout.view_holder_my_palette,
                parent,
                false
            )
            return DorsaVanViewHolder(binding)
        }
    }

    fun bind(
        lifecycleOwner: LifecycleOwner,
        viewModel: DorsaVanViewModel,
        itemClickListener: ((Int) -> Unit)? = null,
        userClickListener: ((Int) -> Unit)? = null,
        renameTitleButtonClickListener: ((Int) -> Unit)? = null,
        postButtonClickListener: ((Int) -> Unit)? = null,
        deleteButtonClickListener: ((Int) -> Unit)? = null
    ) {
        // Setting the lifecycle owner lets the binding observe LiveData fields such as the title.
        binding.lifecycleOwner = lifecycleOwner

        binding.viewModel = viewModel

        binding.authorTextView.setOnOneClickListener {
            userClickListener?.invoke(viewModel.id)
        }

        binding.container.setOnOneClickListener {
            itemClickListener?.invoke(viewModel.id)
        }

        binding.menuImageView.setOnOneClickListener {
            // A new popup is built on each tap, with its menu taken from the item's
            // menuItemResource. Ids other than rename, post and delete do nothing, and the
            // listener returns true to mark the tap handled.
            val popup = PopupMenu(binding.root.context, binding.menuImageView)
            popup.menuInflater.inflate(viewModel.menuItemResource, popup.menu)
            popup.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.menu_rename_title -> renameTitleButtonClickListener?.invoke(viewModel.id)
                    R.id.menu_post -> postButtonClickListener?.invoke(viewModel.id)
                    R.id.menu_delete -> deleteButtonClickListener?.invoke(viewModel.id)
                    else -> Unit
                }
                true
            }
            popup.show()
        }
        // Applies the new values at once rather than on the next frame, so a reused row does not
        // briefly show the previous item.
        binding.executePendingBindings()
    }
}
