/*
 * Shows a paged list of colors from the user's palettes, and picking one sets the current drawing
 * color. The presenter and view model come from Koin and are shared with the host activity.
 * onCreateView builds the list, attaches a scroll listener that asks the presenter for more pages,
 * and starts a reload. onViewCreated then subscribes to the view model, whose item list replaces
 * the adapter's contents. Both callbacks cast the list's adapter, so it must be set before either
 * runs.
 */
package net.garvalor.norlalia.ui.draw.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.databinding.FragmentEditColorDorsaVanBinding
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.CustomItemDecoration
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EditColorDorsaVanFragment : Fragment() {

    /**
     * Scoped to the host activity, so other fragments drawing on the same screen see the same
     * instance.
     */
    private val presenter: DrawPresenter by sharedViewModel()
    private val viewModel: DrawViewModel by sharedViewModel()

    private lateinit var binding: FragmentEditColorDorsaVanBinding

    companion object {
        fun createInstance(): EditColorDorsaVanFragment = EditColorDorsaVanFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentEditColorDorsaVanBinding.inflate(inflater, null, true)

        // RecyclerView
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@EditColorDorsaVanFragment.context)
            val decoration = CustomItemDecoration(
                    leftDp = dp(16),
                    topDp = dp(8),
                    rightDp = dp(16),
                    bottomDp = dp(8),
                    visibleLastBottomDp = dp(16)
            )
            addItemDecoration(decoration)
        }

        // Load the next page when fewer than 10 items remain below the last visible one
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm = recyclerView.layoutManager
                if (lm is LinearLayoutManager) {
                    // Example: with 30 items and the last visible position at 19, 30 > 29 returns
                    // early; at position 20, 30 > 30 fails and a page is requested on each scroll
                    // event until items arrive.
                    if ((binding.recyclerView.adapter as DorsaVanColorsAdapter).viewModels.size > lm.findLastVisibleItemPosition() + 10) return
                    presenter.loadNextMyPalettes()
                }
            }
        })

        // The color is applied before the finish signal, so listeners of the finish see the new
        // color.
        binding.recyclerView.adapter = DorsaVanColorsAdapter { color: Int ->
            presenter.changeCurrentColor(color)
            presenter.finishedToChangeColor()
        }
        // Runs on every view creation, so returning to this screen starts the palette list from a
        // fresh load.
        presenter.reloadMyPalettes()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view's lifecycle, so updates stop when the view is destroyed even if the
        // fragment lives on.
        viewModel.editColorDorsaVanItems.observe(viewLifecycleOwner, object : Observer<List<AdapterItemViewModel>> {
            override fun onChanged(t: List<AdapterItemViewModel>?) {
                (binding.recyclerView.adapter as DorsaVanColorsAdapter).viewModels = t!!
            }
        })
    }
}
