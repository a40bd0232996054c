/*
 * Fragment that shows an event list and acts as the router the presenter calls back into, to show
 * errors, open a drawing editor or open a tag search. The presenter is injected lazily, with this
 * fragment and the fragment's own view model as its parameters. onAttach starts loading before any
 * view exists. Results reach the screen through view-model observers that onViewCreated attaches.
 * onDestroyView detaches the router and clears the presenter's subscriptions.
 */
package net.garvalor.norlalia.sns.tortanor.past

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.setViewTreeLifecycleOwner
import app.databinding3.NetaItemsBinding
import app.navigation.IntentNavigator
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.SearchResultTab
import net.garvalor.norlalia.sns.search.result.SearchResultActivity
import app.jalnerel.JalneRelPresenter
import app.jalnerel.JalneRelRouter
import app.jalnerel.JalneRelViewModel
import app.jalnerel.OpenEventTagAction
import app.jalnerel.ShowEventDetailAction
import app.jalnerel.UpdateEventListAction
import app.jalnerel.UpdateInfoTypeAction
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class JalneRelFragment : Fragment(R.layout.fragment_official_events), JalneRelRouter {

    private val navigator: IntentNavigator by inject()

    /**
     * Built here and passed into the presenter, so the presenter writes to the same instance this
     * fragment observes.
     */
    private val viewModel = JalneRelViewModel()

    /**
     * Resolved lazily on first access, which is the loadEvents call in onAttach.
     */
    val presenter: JalneRelPresenter by inject { parametersOf(this, viewModel) }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Runs before onViewCreated, so its results must be held in the view model until observers
        // attach.
        presenter.loadEvents()
    }

    override fun showError(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    override fun showDraw(draw: Draw) {
        startActivity(navigator.createDrawEditIntent(requireContext(), draw))
    }

    override fun showTag(tag: String) {
        startActivity(SearchResultActivity.newIntent(requireContext(), tag, SearchResultTab.TAG))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding
        val binding = DataBindingUtil.bind<NetaItemsBinding>(view)!!
        binding.root.setViewTreeLifecycleOwner(requireActivity())

        // listener
        with(binding.netaItems) {
            // Click actions receive this fragment as their router.
            onClickMain.value = ShowEventDetailAction(this@JalneRelFragment)
            onClickTag.value = OpenEventTagAction(this@JalneRelFragment)
        }

        // view model
        viewModel.items.observe(viewLifecycleOwner, UpdateEventListAction(binding))
        viewModel.infoType.observe(viewLifecycleOwner, UpdateInfoTypeAction(binding))
    }

    override fun onDestroyView() {
        // Detach the router and release the presenter's subscriptions
        with(presenter) {
            // The router is cleared before disposing and before super.onDestroyView(), so this fragment can
            // no longer be reached through the presenter.
            router = null
            compositeDisposable.clear()
        }
        super.onDestroyView()
    }
}
