/*
 * Shows user events in a three-column grid and passes swipe-refresh, item clicks, the create
 * button and near-end scrolling to the presenter, which Koin injects with this fragment and its
 * view model. Whatever list the view model's viewModels LiveData publishes is submitted to the
 * adapter. The presenter is attached only after the bindings, listeners and observer exist, and is
 * detached when the view is destroyed. Results from the screens it opens flow back through two
 * launchers: a returned deleted event is removed from the list, and a successful create triggers a
 * reload.
 */
package net.garvalor.norlalia.ui.event.belvolix

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.DotImageView
import net.garvalor.norlalia.databinding.FragmentBelvoLixBinding
import net.garvalor.norlalia.model.api.NorlaliaUserEvent
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.event.UserEventsRecyclerAdapter
import net.garvalor.norlalia.ui.event.createevent.CreateEventActivity
import net.garvalor.norlalia.ui.event.eventdetail.UserEventDetailActivity
import net.garvalor.norlalia.ui.work.GridInnerItemDecoration
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class BelvoLixFragment :
    Fragment(R.layout.fragment_event_catalog),
    BelvoLixViewInput {

    companion object {
        fun createInstance() = BelvoLixFragment()
    }

    /**
     * The injection is lazy, so viewModel, which is declared below, is already initialized when
     * the parameters are built on first access.
     */
    internal val presenter: BelvoLixPresenter by inject { parametersOf(this, viewModel) }

    private val viewModel = BelvoLixViewModel()
    /**
     * Both launchers are registered as field initializers, so they exist before the fragment is
     * started, which registerForActivityResult requires.
     */
    private val eventDetailActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // If the result carries no event under this key, nothing is removed.
                result.data?.getParcelableExtra<NorlaliaUserEvent>("BUNDLE_KEY_DELETE_EVENT")?.also { deletedEvent ->
                    presenter.removeItem(deletedEvent.id)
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
        val binding = FragmentBelvoLixBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // swipe refresh
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is cleared at once, so it never waits for the reload to finish.
            binding.refreshLayout.isRefreshing = false
            presenter.reload()
        }

        // recycler view
        binding.eventsRecyclerView.apply {
            val interval = this@BelvoLixFragment.resources.getDimensionPixelOffset(R.dimen.user_event_item_margin)
            // The decoration's column count must stay equal to the grid's span count of 3.
            addItemDecoration(GridInnerItemDecoration(3, interval))
            layoutManager = GridLayoutManager(this@BelvoLixFragment.context, 3).apply {
                // Each item's spanSize sets its width in columns: the header's 3 fills a whole
                // row, and an item returning 1 takes one cell.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // This relies on the adapter set below being a UserEventsRecyclerAdapter
                        // whose list items all implement AdapterItemViewModel.
                        val adapter = binding.eventsRecyclerView.adapter as UserEventsRecyclerAdapter
                        val item = adapter.currentList[position] as AdapterItemViewModel
                        return item.spanSize
                    }
                }
            }
            adapter =
                UserEventsRecyclerAdapter(viewLifecycleOwner)
                    .also { adapter ->
                        adapter.onClickCreateUserEventListener = {
                            presenter.onClickCreateUserEventButton()
                        }
                        adapter.onCLickItemListener = { position, view, eventTitleTextView ->
                            presenter.onClickUseEventItem(position, view, eventTitleTextView)
                        }
                    }
        }

        // load next
        binding.eventsRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager =
                        recyclerView.layoutManager as? LinearLayoutManager ?: return
                    val adapter = binding.eventsRecyclerView.adapter as UserEventsRecyclerAdapter
                    // With 40 items, a last visible position of 29 returns early (40 > 39), while
                    // 30 calls loadNext (40 > 40 is false). Every later scroll event inside that
                    // range calls loadNext again.
                    if (adapter.itemCount > layoutManager.findLastVisibleItemPosition() + 10) return
                    presenter.loadNext()
                }
            },
        )

        // view model observe
        viewModel.viewModels.observe(viewLifecycleOwner) { items ->
            val items = items ?: return@observe
            val adapter = binding.eventsRecyclerView.adapter as UserEventsRecyclerAdapter
            adapter.submitList(items)
        }

        // This is called last, so data the presenter publishes on attach reaches an observer and
        // adapter that are already set up.
        presenter.attach()
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun navigateToEventDetail(
        event: NorlaliaUserEvent,
        eventImageView: DotImageView,
        eventTitleTextView: TextView,
    ) {
        // Only the event is passed on; the image and title views are not used here.
        val intent = UserEventDetailActivity.createIntent(requireContext(), event)
        eventDetailActivityResultLauncher.launch(intent)
    }

    override fun navigateToCreateEvent() {
        val intent = Intent(requireContext(), CreateEventActivity::class.java)
        createEventActivityResultLauncher.launch(intent)
    }
}
