/*
 * Shows one user's events in a three-column grid with pull to refresh and infinite scroll. The
 * presenter owns the loaded events and paging state and writes cell lists and info states into
 * viewState, which the observers push into the adapter and info view. Taps go from the adapter to
 * the presenter and back to onUserEventClicked.
 */
package app.userevent.list

import android.app.Activity
import android.view.View
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import androidx.databinding.DataBindingUtil
import app.databinding2.RefreshableListBindingBase
import net.garvalor.norlalia.sns.userevent.detail.UserEventDetailActivity
import net.garvalor.norlalia.viewcommon.view.DotImageView
import net.garvalor.norlalia.viewcommon.view.GridSpacingItemDecoration
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class UserEventListFragment : Fragment(R.layout.fragment_content), UserEventClickListener {

    /**
     * Koin resolves the presenter lazily on first use, so viewState is already set by then; the
     * user id comes from the arguments, which must exist.
     */
    val presenter: UserEventsPresenter by inject {
        parametersOf(this, viewState, requireArguments().getInt("BUNDLE_KEY_USER_ID"))
    }

    private val viewState = UserEventListState()

    /**
     * Registered at construction, as activity-result callbacks must be; a returned deleted event
     * is filtered out and every cell is rebuilt from the remaining events.
     */
    private val eventDetailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.getParcelableExtra<NorlaliaUserEvent>("BUNDLE_KEY_DELETE_EVENT")?.let { deletedEvent ->
                presenter.run {
                    userEvents = userEvents.filter { event -> event.id != deletedEvent.id }
                    viewModel.items.value = listBuilder.buildItems(userEvents, pagingKey, withoutFooter)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, which runs again for each new view;
        // clearing disposables cancels any page load still in flight.
        EventBus.getDefault().unregister(presenter)
        presenter.disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = DataBindingUtil.bind<RefreshableListBindingBase>(view)!!

        val spacing = resources.getDimensionPixelOffset(R.dimen.user_event_item_margin)
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                spacing,
                spacing
            )
        )

        val gridLayoutManager = GridLayoutManager(requireContext(), 3).also {
            it.spanSizeLookup = UserEventSpanSizeLookup(binding)
        }

        binding.recyclerView.run {
            layoutManager = gridLayoutManager

            adapter = UserEventAdapter(viewLifecycleOwner).apply {
                onUserEventItemClick = presenter::onClickUseEventItem
            }

            addOnScrollListener(UserEventScrollListener(binding, this@UserEventListFragment))
        }

        binding.refreshLayout.setOnRefreshListener {
            // The spinner is dismissed at once, because the presenter shows its own loading state.
            binding.refreshLayout.isRefreshing = false
            presenter.loadFirstPage()
        }

        viewState.run {
            // Observers are attached before the first load so its results reach this view.
            items.observe(viewLifecycleOwner, UserEventListObserver(binding))
            info.observe(viewLifecycleOwner, UserEventInfoObserver(binding))
        }

        EventBus.getDefault().register(presenter)
        presenter.loadFirstPage()
    }

    override fun onUserEventClicked(event: NorlaliaUserEvent, eventImageView: DotImageView, eventTitleTextView: TextView) {
        val intent = UserEventDetailActivity.IntentBuilder.createIntent(
            requireContext(),
            event
        )
        eventDetailLauncher.launch(intent)
    }
}
