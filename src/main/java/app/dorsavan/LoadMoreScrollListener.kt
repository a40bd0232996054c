package app.dorsavan

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.databinding.FragmentEditColorDorsaVanBinding

class LoadMoreScrollListener(
    private val binding: FragmentEditColorDorsaVanBinding,
    private val fragment: EditColorDorsaVanFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Other layout managers skip paging entirely.
        val layoutManager =
            recyclerView.layoutManager as? LinearLayoutManager ?: return
        // Assumes the fragment set a DorsaVanColorsAdapter; any other adapter makes this cast
        // throw.
        val adapter = binding.recyclerView.adapter as DorsaVanColorsAdapter
        // Ask for the next page once the end of the list is within 10 items
        if (adapter.items.size > layoutManager.R0() + 10)
            return
        fragment.editColorViewModel.loadMore()
    }
}
