/*
 * Shows a paged, pull-to-refresh list of global notifications and opens a tapped item's link
 * through an ACTION_VIEW intent. The fragment owns a view model whose two LiveData fields it
 * observes, and passes that same object to a Koin-injected presenter that fills them. Scrolling
 * near the end requests the next page, and pulling down requests a reload.
 */
package net.garvalor.norlalia.ui.notification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.FragmentContentBinding
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.ui.common.CustomItemDecoration
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class GlobalNotificationsFragment : Fragment(), GlobalNotificationsViewInput {
    companion object {
        fun createInstance(): GlobalNotificationsFragment {
            return GlobalNotificationsFragment()
        }
    }

    private lateinit var binding: FragmentContentBinding
    /**
     * A plain object made per fragment instance; the presenter writes to this same object.
     */
    private val viewModel = GlobalNotificationsViewModel()
    /**
     * Resolved lazily by Koin on first use, passing this fragment as the view input and the view
     * model as parameters.
     */
    private val presenter: GlobalNotificationsPresenter by inject { parametersOf(this, viewModel) }

    override fun onDetach() {
        presenter.detach()
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = DataBindingUtil.inflate<FragmentContentBinding>(LayoutInflater.from(context), R.layout.fragment_content, null, true)
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(CustomItemDecoration(dp(8), 0, 0, 0, 0))

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager ?: return

                if (layoutManager !is LinearLayoutManager) {
                    return
                }

                val adapter = binding.recyclerView.adapter as GlobalNotificationAdapter
                // Loads more only when at most ten items remain below the last visible one: with
                // 30 items and position 20 visible, 30 > 30 is false, so the next page is
                // requested; at position 19 it returns.
                if (adapter.viewModels.size > layoutManager.findLastVisibleItemPosition() + 10) {
                    return
                }

                presenter.loadNext()
            }
        })

        val adapter = GlobalNotificationAdapter()
        adapter.itemClickListener = { viewModel -> presenter.itemClicked(viewModel) }
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshListener {
            // The spinner is hidden at once; the presenter's reload shows its loading state
            // through the info view instead.
            binding.refreshLayout.isRefreshing = false
            presenter.onRefresh()
        }

        viewModel.items.observe(viewLifecycleOwner) { items ->
            val recyclerView = binding.recyclerView
            val adapter = recyclerView.adapter as GlobalNotificationAdapter
            adapter.viewModels = items
        }
        viewModel.infoViewType.observe(viewLifecycleOwner) { type ->
            val infoView = binding.infoView
            infoView.type = type
        }

        // Runs after the adapter is set and the observers are added, since the observers cast the
        // adapter.
        presenter.attach()
    }

    override fun show(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }
}
