/*
 * Shows one user's events in a three-column grid and hands every user action to a presenter that
 * loads the data. The fragment and presenter share one view model: the presenter writes rows and
 * an info state into its LiveData, and the fragment observes them to fill the adapter and the info
 * view. Taps open an event detail screen for a result, and an event sent back in that result is
 * dropped from the list. The user id comes from the arguments that createInstance sets.
 */
package net.garvalor.norlalia.ui.event

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.DotImageView
import net.garvalor.norlalia.databinding.FragmentContentBinding
import net.garvalor.norlalia.model.api.NorlaliaUserEvent
import net.garvalor.norlalia.ui.event.eventdetail.UserEventDetailActivity
import net.garvalor.norlalia.ui.work.GridInnerItemDecoration
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class UserEventsFragment : Fragment(R.layout.fragment_content), UserEventsViewInput {
    /**
     * Created here and passed to the presenter through the Koin parameters, so both hold the same
     * LiveData instances.
     */
    private val viewModel = UserEventsViewModel()
    /**
     * Resolved lazily on first use, which happens once the arguments exist. requireArguments
     * throws if the fragment was not built through createInstance.
     */
    private val presenter: UserEventsPresenter by inject { parametersOf(this, viewModel, requireArguments().getInt(BUNDLE_KEY_USER_ID)) }

    /**
     * Registered in a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires.
     */
    private val eventDetailActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled or failed result leaves the list as it is.
            if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult

            // ID のイベントを一覧から消してみる
            val event = it.data?.getParcelableExtra<NorlaliaUserEvent>("BUNDLE_KEY_DELETE_EVENT")
            // The presenter filters its stored events and rebuilds every row, so the grid updates
            // without a reload.
            event?.let { event -> presenter.removeItem(event.id) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentContentBinding.bind(view)

        binding.recyclerView.apply {
            // The column count here must match the span count of the layout manager below, or the
            // margins will not line up.
            addItemDecoration(GridInnerItemDecoration(3, this@UserEventsFragment.resources.getDimensionPixelOffset(R.dimen.user_event_item_margin)))
            layoutManager = GridLayoutManager(this@UserEventsFragment.context, 3).apply {
                // Each row sets its own width in spans. For example, spanSize 3 fills a whole row
                // and 1 takes one column. The value comes from the adapter's current list, so it
                // follows whatever list was last submitted.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return (binding.recyclerView.adapter as UserEventsRecyclerAdapter)
                            .currentList[position]
                            .spanSize
                    }
                }
            }
            adapter = UserEventsRecyclerAdapter(viewLifecycleOwner).apply {
                onCLickItemListener = { itemId, eventImageView, eventTitleTextView ->
                    presenter.onClickUseEventItem(itemId, eventImageView, eventTitleTextView)
                }
            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // GridLayoutManager extends LinearLayoutManager, so this cast succeeds for the
                    // grid set above.
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    val adapter = binding.recyclerView.adapter as UserEventsRecyclerAdapter
                    // Loads more once the last visible position is within 10 of the end. With 30
                    // items, position 19 returns (30 > 29), while position 20 triggers loading (30
                    // > 30 is false).
                    if (adapter.itemCount > layoutManager.findLastVisibleItemPosition() + 10) return

                    // Called on every qualifying scroll event; the presenter ignores it while a
                    // request is running or when no next page exists.
                    presenter.loadNext()
                }
            })
        }

        binding.refreshLayout.setOnRefreshListener {
            // The pull spinner is hidden at once because reload shows its own Loading state in the
            // info view.
            binding.refreshLayout.isRefreshing = false
            presenter.reload()
        }

        viewModel.viewModels.observe(viewLifecycleOwner, Observer {
            // Null values are skipped, and the observers are bound to the view lifecycle, so they
            // stop after onDestroyView.
            it ?: return@Observer
            (binding.recyclerView.adapter as UserEventsRecyclerAdapter).submitList(it)
        })
        viewModel.infoType.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            binding.infoView.setType(it)
        })

        // Runs on each view creation, so a recreated view always starts again from the first page.
        presenter.reload()
    }

    override fun onDestroyView() {
        // Disposes pending requests so their callbacks no longer update the view model after the
        // view is gone.
        presenter.detach()
        super.onDestroyView()
    }

    /**
     * Only the event goes into the intent; the image and title views are accepted but not used.
     */
    override fun navigateToEventDetail(
        event: NorlaliaUserEvent,
        eventImageView: DotImageView,
        eventTitleTextView: TextView
    ) {
        eventDetailActivityResultLauncher.launch(
            UserEventDetailActivity.createIntent(
                requireContext(),
                event
            )
        )
    }

    companion object {
        private const val BUNDLE_KEY_USER_ID = "BUNDLE_KEY_USER_ID"

        fun createInstance(userId: Int): UserEventsFragment {
            return UserEventsFragment().apply {
                arguments = Bundle().apply {
                    putInt(BUNDLE_KEY_USER_ID, userId)
                }
            }
        }
    }
}
