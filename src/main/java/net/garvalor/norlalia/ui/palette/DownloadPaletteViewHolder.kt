/*
 * Builds one palette row with data binding and routes taps on it to optional callbacks.
 * createViewHolder inflates the layout. bind then sets the view model and puts one-click listeners
 * on the author label, the row container and the menu icon. Each listener sends the view model's
 * paletteId. The menu icon opens a popup built from the model's menu resource, and its report or
 * delete item calls the matching callback.
 */
package net.garvalor.norlalia.ui.palette

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderDownloadPaletteBinding
import net.garvalor.norlalia.extension.setOnOneClickListener

class DownloadPaletteViewHolder private constructor(
    val binding: ViewHolderDownloadPaletteBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun createViewHolder(parent: ViewGroup?): DownloadPaletteViewHolder {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            val binding = DataBindingUtil.inflate<ViewHolderDownloadPaletteBinding>(
                LayoutInflater.from(parent?.context),
                R.layout.view_holder_download_palette,
                parent,
                false
            )
            return DownloadPaletteViewHolder(binding)
        }
    }

    fun bind(
        viewModel: DownloadPaletteViewModel,
        itemClickListener: ((paletteId: Int) -> Unit)? = null,
        userClickListener: ((userId: Int) -> Unit)? = null,
        reportMenuClickListener: ((paletteId: Int) -> Unit)? = null,
        deleteMenuClickListener: ((paletteId: Int) -> Unit)? = null
    ) {
        binding.viewModel = viewModel
        binding.authorTextView.setOnOneClickListener {
            userClickListener?.invoke(viewModel.paletteId)
        }
        binding.container.setOnOneClickListener {
            itemClickListener?.invoke(viewModel.paletteId)
        }
        binding.menuImageView.setOnOneClickListener {
            // A new popup is made on each tap, so it always uses the menu resource of the model
            // bound at that moment.
            val popup = PopupMenu(binding.root.context, binding.menuImageView)
            popup.menuInflater.inflate(viewModel.menuItemResource, popup.menu)
            popup.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.menu_report -> {
                        reportMenuClickListener?.invoke(viewModel.paletteId)
                    }
                    R.id.menu_delete -> {
                        deleteMenuClickListener?.invoke(viewModel.paletteId)
                    }
                }
                // Returns true for every item, including ones that match neither id, so each click
                // is marked as handled.
                return@setOnMenuItemClickListener true
            }
            popup.show()
        }
        // Applies the new model now rather than on the next frame, so a recycled row does not show
        // old data.
        binding.executePendingBindings()
    }
}
