/*
 * Hosts the palette picker screen. It sets up a list backed by DorsaVanColorsAdapter and keeps
 * that adapter in step with DrawViewModel's candidates flow. Taps go to EditorViewModel. Scrolling
 * near the end asks for more through LoadMoreScrollListener, which reads editColorViewModel from
 * this fragment, so that property must stay reachable.
 */
package app.dorsavan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.draw.controller.DrawViewModel
import app.draw.controller.EditorViewModel
import app.ui.dpToPxInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.FragmentEditColorDorsaVanBinding
import net.garvalor.norlalia.viewcommon.view.SpacingItemDecoration
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class EditColorDorsaVanFragment :
    Fragment(R.layout.fragment_edit_color_my_palette),
    CoroutineScope by MainScope() {

    /**
     * Cancelling the MainScope's children stops the candidates collector before the binding it
     * captured is torn down; the scope stays open for the next view.
     */
    override fun onDestroyView() {
        coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    /**
     * Koin scopes both view models to the hosting activity, so other screens in that activity
     * share the same instances.
     */
    val editColorViewModel: EditorViewModel by activityViewModel()
    val parentViewModel: DrawViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentEditColorDorsaVanBinding.bind(view)
        // MainScope dispatches on the main thread, so this body runs only after onViewCreated
        // returns. By then the adapter cast below finds the DorsaVanColorsAdapter set further
        // down.
        launch {
            parentViewModel.candidates.collect { colors ->
                val adapter = binding.recyclerView.adapter as DorsaVanColorsAdapter
                // Each emission replaces the whole list and redraws every row.
                adapter.items = colors
                adapter.notifyDataSetChanged()
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                SpacingItemDecoration(
                    dpToPxInt(16),
                    dpToPxInt(16),
                    dpToPxInt(16)
                )
            )
            addOnScrollListener(LoadMoreScrollListener(binding, this@EditColorDorsaVanFragment))
            adapter = DorsaVanColorsAdapter(
                onAddClick = {
                    editColorViewModel.addColor()
                },
                onColorClick = { palette ->
                    editColorViewModel.pickColor(palette)
                }
            )
        }
        // This is called last, once the list, its adapter and its scroll listener exist.
        editColorViewModel.load()
    }
}
