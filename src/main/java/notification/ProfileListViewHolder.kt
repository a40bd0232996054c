package notification

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemBinding
import net.garvalor.norlalia.viewcommon.view.SpacingItemDecoration
import ui.dpToPxInt

class ProfileListViewHolder(
    val binding: ItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The layout manager and spacing are set once, when the holder is created. addItemDecoration
     * in bind would stack another 4dp decoration on every rebind.
     */
    init {
        LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false).also {
            binding.profileImageRecyclerView.layoutManager = it
            val innerSpacing = dpToPxInt(4)
            binding.profileImageRecyclerView.addItemDecoration(
                SpacingItemDecoration(innerSpacing, 0, 0, 0, 0, 0)
            )
        }
    }
}
