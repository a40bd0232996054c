/*
 * Shows a paged list of picked-up user events and forwards user actions to a presenter, which Koin
 * builds with this fragment and the fragment's own view model. The presenter writes items and an
 * info state into that view model. onViewCreated observes both and copies them into the events
 * view, and the view's click and scroll-bottom callbacks call back into the presenter. The
 * presenter is attached in onAttach and detached in onDetach, so loading starts before the view
 * exists.
 */
package net.garvalor.norlalia.ui.draw.neta.search.userevents

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.setViewTreeLifecycleOwner
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.FragmentPickUpUserEventsBinding
import net.garvalor.norlalia.model.api.NorlaliaUserEvent
import net.garvalor.norlalia.sns.userevent.detail.loading.LoadUserEventActivity
import net.garvalor.norlalia.common.model.application.SearchResultTab
import net.garvalor.norlalia.sns.search.result.SearchResultActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class ObbeTiaFragment: Fragment(R.layout.fragment_pick_up_user_events), ObbeTiaViewInput {

    /**
     * The same instance is passed to the presenter, so the presenter's writes reach the observers
     * set up below.
     */
    private val viewModel = ObbeTiaViewModel()
    private val presenter: ObbeTiaPresenter by inject {
        parametersOf(this, viewModel)
    }

    /**
     * When the detail screen returns RESULT_OK with a deleted event under this key, only that
     * event is dropped locally rather than reloading every page.
     */
    private val eventDetailActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val deleteEvent = result.data?.getParcelableExtra<NorlaliaUserEvent>("BUNDLE_KEY_DELETE_EVENT")
                deleteEvent?.id?.let {
                    presenter.removeItem(it)
                }
            }
        }

    private val createEventActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                presenter.reload()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to the view's lifecycle, not the fragment's, so observers stop when the view is
        // destroyed while the fragment stays alive.
        val binding = FragmentPickUpUserEventsBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        binding.root.setViewTreeLifecycleOwner(viewLifecycleOwner)

        binding.userEventsView.apply {
            onClickMain.value = { presenter.onClickMain(it) }
            onClickTag.value = { presenter.onClickTag(it) }
            scrollBottomStateHandler.value = { presenter.loadNext() }
        }

        viewModel.items.observe(viewLifecycleOwner) { events ->
            binding.userEventsView.items.apply {
                // The presenter always emits the full accumulated list, so the old contents are
                // cleared first to avoid duplicates.
                clear()
                addAll(events)
            }

        }

        viewModel.infoType.observe(viewLifecycleOwner) { type ->
            binding.userEventsView.infoType.value = type
        }
    }

    override fun onAttach(context: Context) {
        // attach triggers reload, which writes to the view model before onViewCreated; LiveData
        // holds the latest value and delivers it once observed.
        presenter.attach()
        super.onAttach(context)
    }

    override fun onDetach() {
        presenter.detach()
        super.onDetach()
    }

    override fun navigateToEventDetail(event: NorlaliaUserEvent) {
        // Only the event id is passed; the detail screen loads the event itself.
        val intent = Intent(requireContext(), LoadUserEventActivity::class.java).putExtra("BUNDLE_KEY_USER_EVENT_ID", event.id)
        eventDetailActivityResultLauncher.launch(intent)
    }

    override fun showSearchResultTag(tag: String) {
        val intent = SearchResultActivity.newIntent(requireContext(), tag, SearchResultTab.TAG)
        startActivity(intent)
    }

    companion object {
        fun createInstance() = ObbeTiaFragment()
    }
}
