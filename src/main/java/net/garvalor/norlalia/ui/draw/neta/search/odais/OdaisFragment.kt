/*
 * Renders a list of neta items with a loading or error overlay, and routes item and tag clicks to
 * a presenter that loads the data and decides navigation. The presenter is injected by Koin with
 * this fragment as its view input and the fragment-owned view model, and writes results into that
 * view model's LiveData. Loading starts in onAttach, before the view exists. Because the fragment
 * only observes in onViewCreated, LiveData hands it the latest value then, so a result that
 * arrives earlier still gets shown.
 */
package net.garvalor.norlalia.ui.draw.neta.search.odais

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.setViewTreeLifecycleOwner
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.NorlaliaToastView
import net.garvalor.norlalia.databinding.FragmentOdaisBinding
import net.garvalor.norlalia.ui.draw.SetupDrawActivity
import net.garvalor.norlalia.common.model.application.SearchResultTab
import net.garvalor.norlalia.sns.search.result.SearchResultActivity

class OdaisFragment : Fragment(R.layout.fragment_odais), OdaisViewInput {

    private var _binding: FragmentOdaisBinding? = null
    /**
     * Throws if read while _binding is null, that is before onViewCreated or after onDetach.
     */
    private val binding get() = _binding!!

    private val viewModel = OdaisViewModel()
    /**
     * Resolved lazily on first access, which is in onAttach, passing this fragment and the view
     * model as constructor parameters.
     */
    private val presenter: OdaisPresenter by inject { parametersOf(this, viewModel) }

    companion object {
        fun createInstance() = OdaisFragment()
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

        _binding = FragmentOdaisBinding.bind(view)
        // Lets views inside the layout that look up a lifecycle owner from the view tree find the
        // view lifecycle.
        binding.root.setViewTreeLifecycleOwner(viewLifecycleOwner)
        binding.odaiViews.onClickMain.value = { presenter.onClickMain(it) }
        binding.odaiViews.onClickTag.value = { presenter.onClickTag(it) }
        // Each emission replaces the whole displayed list rather than merging into it.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            binding.odaiViews.items.clear()
            binding.odaiViews.items.addAll(items)
        }
        viewModel.infoType.observe(viewLifecycleOwner) { type ->
            binding.odaiViews.infoType.value = type
        }
    }

    override fun showSetupDrawActivity(tag: String) {
        startActivity(SetupDrawActivity.createIntent(requireContext(), tag))
    }

    override fun showMessage(message: String) {
        NorlaliaToastView.show(binding.root, message)
    }

    override fun showSearchResultTag(tag: String) {
        startActivity(SearchResultActivity.newIntent(requireContext(), tag, SearchResultTab.TAG))
    }
}
