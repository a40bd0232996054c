package palette2

import androidx.lifecycle.LifecycleOwner
import app.databinding2.EventInfoBindingBase

class DownloadPaletteViewHolder(val binding: EventInfoBindingBase, val lifecycleOwner: LifecycleOwner) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
    init {
        // Required so that LiveData used in the layout's bindings updates while the owner is
        // active.
        binding.lifecycleOwner = lifecycleOwner
    }
}
