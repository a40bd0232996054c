/*
 * Shows a paged vertical list of palettes, with a presenter and view model shared from the host
 * activity. Each change to the view model's item list replaces the adapter's contents. Taps and
 * scrolling near the end are forwarded to the presenter, and creating the view starts a reload.
 */
package net.garvalor.norlalia.ui.draw.canvas.editpalette

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.FragmentEditColorDorsaVanBinding
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.ui.common.CustomItemDecoration
import net.garvalor.norlalia.ui.draw.canvas.DrawPresenter
import net.garvalor.norlalia.ui.draw.canvas.DrawViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EditColorDorsaVanFragment : Fragment(R.layout.fragment_edit_color_my_palette) {

    companion object {
        fun createInstance(): EditColorDorsaVanFragment {
            return EditColorDorsaVanFragment()
        }
    }

    /**
     * Both use the activity as owner, so this fragment gets the same instances as anything else
     * scoped to that activity.
     */
    private val presenter: DrawPresenter by sharedViewModel(owner = { requireActivity() })
    private val viewModel: DrawViewModel by sharedViewModel(owner = { requireActivity() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentEditColorDorsaVanBinding.bind(view)

        // The adapter is set below, but LiveData only delivers once the view is started, so the
        // cast finds it in place; using viewLifecycleOwner drops the observer when the view is
        // destroyed.
        viewModel.editColorDorsaVanItems.observe(viewLifecycleOwner) {
            (binding.recyclerView.adapter as DorsaVanColorsAdapter).viewModels = it
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(
            CustomItemDecoration(
                dp(16),
                dp(8),
                dp(16),
                dp(8),
                dp(16)
            )
        )
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With 30 items and last visible position 19, 30 > 29 returns early; at position
                // 20, 30 > 30 fails and the next page is requested.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // Load the next page once the last visible item is within 10 of the end
                if ((binding.recyclerView.adapter as DorsaVanColorsAdapter).viewModels.size > layoutManager.findLastVisibleItemPosition() + 10) return
                presenter.loadNextMyPalettes()
            }
        })

        // The no-argument callback registers the current palette; the other passes the tapped item
        // to the presenter.
        binding.recyclerView.adapter = DorsaVanColorsAdapter(
            { presenter.registerCurrentPalette() },
            { presenter.onClickDorsaVanColor(it) }
        )

        // This runs on every view creation, so a recreated view always starts a fresh load.
        presenter.reloadMyPalettes()
    }
}
