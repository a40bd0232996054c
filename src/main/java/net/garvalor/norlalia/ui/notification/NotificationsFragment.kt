/*
 * Shows a notifications list with paging on scroll and pull-to-refresh, driven by a presenter that
 * Koin injects with this fragment, a view model and the NotificationsParam stored in the
 * arguments. The presenter writes items and info state into the view model's LiveData, which the
 * fragment observes to update the adapter and info view. The fragment passes item clicks, refresh
 * gestures and near-end scrolling back to the presenter. Instances should come from
 * createInstance, because resolving the presenter calls requireArguments. The presenter is
 * attached after the views and observers are set up, and detached in onDetach.
 */
package net.garvalor.norlalia.ui.notification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.HandleUrlActivity
import net.garvalor.norlalia.R
import app.databinding2.RefreshableListBindingBase
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.ui.common.CustomItemDecoration
import net.garvalor.norlalia.ui.common.toInfoState
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class NotificationsFragment : Fragment(), NotificationsViewInput {

    private val viewModel = NotificationsViewModel()
    /**
     * Resolved lazily on first access, so the arguments bundle is read only at that point, not at
     * construction.
     */
    private val presenter by inject<NotificationsPresenter> {
        parametersOf(this, viewModel, requireArguments().getParcelable(BUNDLE_KEY_NOTIFICATIONS_PARAM))
    }
    private lateinit var binding: RefreshableListBindingBase

    companion object {
        fun createInstance(notificationsParam: NotificationsParam) = NotificationsFragment().also {
            it.arguments = Bundle().apply {
                putParcelable(BUNDLE_KEY_NOTIFICATIONS_PARAM, notificationsParam)
            }
        }

        private const val BUNDLE_KEY_NOTIFICATIONS_PARAM = "BUNDLE_KEY_NOTIFICATIONS_PARAM"
    }

    override fun onDetach() {
        presenter.detach()
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_content, null, true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(CustomItemDecoration(dp(8), 0, 0, 0, 0))

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager =
                    recyclerView.layoutManager as? LinearLayoutManager ?: return
                val adapter = binding.recyclerView.adapter as NotificationAdapter
                // Loading waits until the last visible row is within 10 of the end. With 30 items,
                // position 15 gives 30 > 25 and returns, while position 20 gives 30 > 30, which is
                // false, so loadNext runs.
                if (adapter.viewModels.size > layoutManager.findLastVisibleItemPosition() + 10) {
                    return
                }
                presenter.loadNext()
            }
        })

        binding.recyclerView.adapter =
            NotificationAdapter(viewLifecycleOwner)
                .apply { itemClickListener = { presenter.itemClicked(it) } }

        binding.refreshLayout.setOnRefreshListener {
            // The swipe spinner is cleared at once, before the presenter is asked to refresh.
            binding.refreshLayout.isRefreshing = false
            presenter.onRefresh()
        }

        // Each emitted list replaces the adapter's viewModels as a whole. Observers bound to
        // viewLifecycleOwner stop when the view is destroyed.
        viewModel.items.observe(viewLifecycleOwner) {
            (binding.recyclerView.adapter as NotificationAdapter).viewModels = it
        }

        viewModel.infoViewType.observe(viewLifecycleOwner) {
            binding.infoView.setType(it.toInfoState())
        }

        // Called last, so the adapter, listeners and observers already exist when the presenter
        // starts.
        presenter.attach()
    }

    override fun startHandleUrlActivity(url: String?) {
        // A null url is still added, as a null string extra.
        startActivity(Intent(requireContext(), HandleUrlActivity::class.java).putExtra("BUNDLE_KEY_URL_STRING", url))
    }
}
