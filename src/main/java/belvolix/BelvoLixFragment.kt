/*
 * Shows user events in a three-column grid with pull-to-refresh and paging. The fragment creates
 * the shared state and hands it, with itself, to a Koin-injected presenter. It also binds that
 * state to the layout and observes its items to feed the adapter. Scroll, click and
 * activity-result handlers read and write presenter fields such as events, pagingKey and
 * isLoading, then rebuild the items through presenter.mapper.
 */
package belvolix

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding2.RefreshRecyclerBinding
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import net.garvalor.norlalia.sns.userevent.createevent.CreateEventActivity
import net.garvalor.norlalia.sns.userevent.detail.UserEventDetailActivity
import app.userevent.list.UserEventAdapter as UserEventsRecyclerAdapter
import net.garvalor.norlalia.viewcommon.view.DotImageView
import net.garvalor.norlalia.viewcommon.view.GridSpacingItemDecoration
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class BelvoLixFragment :
    Fragment(R.layout.fragment_event_catalog),
    BelvoLixView {

    /**
     * Created with the fragment and shared: the presenter receives it through Koin, and the layout
     * binds and observes it.
     */
    private val eventsState = BelvoLixState()
    val presenter by inject<BelvoLixPresenter> { parametersOf(this, eventsState) }

    /**
     * Both launchers are registered as property initializers because result launchers must be
     * registered before the fragment is started.
     */
    private val launcherDeleteEvent = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // When the detail screen returns OK with a deleted event, every event with that id is
            // dropped locally and the items are rebuilt with the current paging state instead of
            // reloading. If the extra is missing, nothing changes.
            activityResult.data?.getParcelableExtra<NorlaliaUserEvent>("BUNDLE_KEY_DELETE_EVENT")?.let {
                val id = it.id
                val events = presenter.events.filter { event -> event.id != id }
                presenter.events = events
                presenter.viewModel.items.value =
                    presenter.mapper.buildItems(events, presenter.pagingKey, presenter.hasNextPage)
            }
        }
    }

    private val launcherCreateEvent = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // A successful create reloads from the first page so the new event appears.
            presenter.loadFirstPage()
        }
    }

    override fun onReload() {
        launcherCreateEvent.launch(
            Intent(requireContext(), CreateEventActivity::class.java)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The non-null assertion throws if the view was not inflated from a data-binding layout.
        val binding = DataBindingUtil.bind<RefreshRecyclerBinding>(view)!!
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(eventsState)
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is hidden at once rather than waiting for the reload.
            binding.refreshLayout.isRefreshing = false
            presenter.loadFirstPage()
        }

        // Grid
        val spaceSize = resources.getDimensionPixelOffset(R.dimen.user_event_item_margin)
        // Used by both the spacing decoration and the layout manager, so the two values must
        // change together.
        val spanCount = 3
        listOf(
            GridSpacingItemDecoration(
                spanCount = spanCount,
                spacing = spaceSize,
                edgeSpacing = spaceSize
            )
        ).forEach(binding.recyclerView::addItemDecoration)
        binding.recyclerView.layoutManager = GridLayoutManager(
            context,
            spanCount
        ).apply {
            // Each item's span comes from its view type; see CatalogSpanSizeLookup.
            spanSizeLookup = CatalogSpanSizeLookup(binding)
        }

        // Adapter
        binding.recyclerView.adapter = UserEventsRecyclerAdapter(
            lifecycleOwner = viewLifecycleOwner
        )
            .apply {
                onCreateUserEventClick =
                    CreateButtonHandler(presenter)::onClickCreate
                onUserEventItemClick =
                    UserEventItemClickHandler(presenter)::onItemClick
            }

        // Scroll
        binding.recyclerView.addOnScrollListener(
            LoadMoreScrollListener(
                binding,
                /* fragment = */ this
            )
        )

        // Observer
        eventsState.items.observe(
            viewLifecycleOwner,
            EventListObserver(binding)
        )

        // onViewCreated can run again for a new view while the fragment and presenter live on, and
        // EventBus throws if a subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(presenter)) {
            EventBus.getDefault().register(presenter)
        }
        presenter.loadFirstPage()
    }

    override fun onEventClick(
        event: NorlaliaUserEvent,
        eventImageView: DotImageView,
        eventTitleTextView: TextView
    ) {
        // Started through the delete launcher so that a deletion on the detail screen comes back
        // to launcherDeleteEvent.
        launcherDeleteEvent.launch(
            UserEventDetailActivity.IntentBuilder.createIntent(
                requireContext(),
                event
            )
        )
    }

    override fun onDestroy() {
        // Pairs with the guarded registration above over the fragment's whole lifetime; disposing
        // also cancels any page load still in flight.
        EventBus.getDefault().unregister(presenter)
        presenter.compositeDisposable.dispose()
        super.onDestroy()
    }
}
