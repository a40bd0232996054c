/*
 * Shows palette pencils and an add-color cell from one list of item view models. Each item's view
 * type is its enum ordinal, which onCreateViewHolder maps back to a holder kind. Binding colors
 * each pencil and routes taps to whichever listener callers have set. Selection changes by
 * resubmitting a copied list.
 */
package app.draw.palette

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.databinding.ViewHolderAddColorBinding
import app.databinding.ColorPencilLayoutBindingBase
import net.garvalor.norlalia.R
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

internal class ColorPaletteAdapter : ListAdapter<AdapterItemViewModel, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<AdapterItemViewModel>() {
  override fun areContentsTheSame(oldItem: AdapterItemViewModel, newItem: AdapterItemViewModel): Boolean {
    // Placeholders always match in content, while a pencil compares by data-class equality on
    // color, selection and view type and never matches a non-pencil.
    return when (oldItem) {
      is ColorPencilViewModel -> oldItem == (newItem as? ColorPencilViewModel)
      is ColorPencilPlaceholder -> true
      else -> false
    }
  }

  /**
   * Any two items of one view type count as the same item, so a changed color or selection is
   * handled as an in-place content change rather than a removal and insertion.
   */
  override fun areItemsTheSame(oldItem: AdapterItemViewModel, newItem: AdapterItemViewModel): Boolean {
    return oldItem.viewType == newItem.viewType
  }
}) {

  var itemClickListener: ((View, ColorPencilViewModel) -> Unit)? = null

  var addClickListener: (() -> Unit)? = null

  /**
   * Marks the pencil at index as the selected one and every other pencil as not selected.
   */
  fun setSelectedIndex(index: Int) {
    // Positions count every item. With index 2, only the item at position 2 becomes selected, and
    // only if it is a pencil; an out-of-range index clears every selection.
    submitList(currentList.mapIndexed { i, item -> (item as? ColorPencilViewModel)?.copy(selected = i == index) ?: item })
  }

  override fun getItemViewType(position: Int): Int {
    return getItem(position).viewType.ordinal
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when {
      viewType == AdapterItemViewType.COLOR_PENCIL.ordinal -> {
        val binding = DataBindingUtil.inflate<ColorPencilLayoutBindingBase>(LayoutInflater.from(parent.context), R.layout.view_holder_color_pencil, parent, false)
        ColorPencilViewHolder(binding)
      }
      viewType == AdapterItemViewType.ADD_COLOR.ordinal -> {
        val binding = DataBindingUtil.inflate<ViewHolderAddColorBinding>(LayoutInflater.from(parent.context), R.layout.view_holder_add_color, parent, false)
        AddColorViewHolder(binding)
      }
      else -> {
        // Only the ordinals returned by getItemViewType are expected, so any other value fails at
        // once.
        throw IllegalStateException("AdapterItemViewType not found. $viewType")
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is ColorPencilViewHolder -> {
        val item = getItem(position) as ColorPencilViewModel
        val clickListener: (ColorPencilViewModel) -> Unit = {
          itemClickListener?.invoke(holder.itemView, it)
        }

        holder.binding.also {
          it.colorPencilView.setColor(item.color)
          it.colorPencilView.setSelectedColor(item.selected)
          // The lambda captures this bind's item, so a reused holder reports its current pencil
          // along with the holder's view.
          it.constraintLayout.setOnClickListener { clickListener(item) }
          it.executePendingBindings()
        }
      }
      is AddColorViewHolder -> {
        holder.itemView.setOnClickListener {
          addClickListener?.invoke()
        }
      }
    }
  }
}
