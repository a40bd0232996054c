/*
 * Shows a list of items loaded by the presenter, sends item and tag taps back to it, and turns its
 * callbacks into navigation or a toast. The fragment creates one JalneRelViewModel and hands it,
 * with itself as the view input, to the presenter injected by Koin, so both share the same
 * LiveData. Loading starts in onAttach, before any view exists. onViewCreated then binds the view
 * and observes the view model, and LiveData delivers the latest values once observation starts.
 * onDetach clears the binding and tells the presenter to drop its view reference and pending work.
 */
package net.garvalor.norlalia.ui.draw.neta.search.jalnerel

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.NorlaliaToastView
import net.garvalor.norlalia.databinding.FragmentJalneRelBinding
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.search.SearchResultActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class JalneRelFragment : Fragment(R.layout.fragment_official_events), JalneRelViewInput {

    companion object {
        fun createInstance(): JalneRelFragment {
            return JalneRelFragment()
        }
    }

    private var _binding: FragmentJalneRelBinding? = null
    /**
     * Throws if read while _binding is null, that is before onViewCreated binds it or after
     * onDetach clears it.
     */
    private val binding: FragmentJalneRelBinding
        get() = _binding!!

    /**
     * This same instance is passed to the presenter below, so both read and write the same
     * LiveData objects.
     */
    private val viewModel = JalneRelViewModel()
    /**
     * Resolved lazily on first access, which is in onAttach; the parameters supply this fragment
     * as JalneRelViewInput and the shared view model.
     */
    private val presenter by inject<JalneRelPresenter> { parametersOf(this, viewModel) }

    override fun showMessage(message: String) {
        NorlaliaToastView.show(binding.root, message)
    }

    override fun showDraw(draw: Draw) {
        startActivity(DrawActivity.createIntent(requireContext(), draw))
    }

    override fun showSearchResultTag(tag: String) {
        startActivity(SearchResultActivity.createIntent(requireContext(), tag, 1))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.onAttach()
    }

    override fun onDetach() {
        _binding = null
        presenter.onDetach()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentJalneRelBinding.bind(view)
        _binding = binding
        // Lets views inside the bound layout look up the view's lifecycle owner from the view
        // tree.
        ViewTreeLifecycleOwner.set(binding.root, viewLifecycleOwner)

        // The custom view keeps its tap handlers in value holders; each handler passes the tapped
        // item's view model to the presenter.
        binding.jalneRelView.onClickMain.value = { presenter.onClickMain(it) }
        binding.jalneRelView.onClickTag.value = { presenter.onClickTag(it) }
        // Both observers are tied to the view lifecycle and replace the whole item list on each
        // emission rather than merging.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            binding.jalneRelView.items.clear()
            binding.jalneRelView.items.addAll(items)
        }
        viewModel.infoType.observe(viewLifecycleOwner) { infoType ->
            binding.jalneRelView.infoType.value = infoType
        }
    }
}
