/*
 * Shows works in a paged grid with pull-to-refresh and a status view. onCreateView inflates the
 * binding, wires the refresh gesture and the list, then starts the first load; onDestroyView calls
 * detouch on the list. setupRecyclerView derives a column count and thumbnail size from the window
 * width, builds a grid whose span sizes come from the adapter, and gives the list a paging source
 * and an attacher that reads the works, recreates the adapter and adds each response's works to
 * it. State events from the list switch the info view between loading, none and error, and stop
 * the refresh spinner.
 */
package net.garvalor.norlalia.fragment

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.crashlytics.android.Crashlytics

import net.garvalor.norlalia.R
import net.garvalor.norlalia.adapter.HomeFlexibleItemAdapter
import net.garvalor.norlalia.api.NorlaliaApiClient
import net.garvalor.norlalia.api.PagingDataSource
import net.garvalor.norlalia.api.ResponseAttacher
import net.garvalor.norlalia.api.models.NorlaliaResponse
import net.garvalor.norlalia.databinding.FragmentTwitterWorkBinding
import net.garvalor.norlalia.util.WindowUtils
import net.garvalor.norlalia.view.ContentRecyclerView
import net.garvalor.norlalia.view.InfoView
import net.garvalor.norlalia.view.itemdecoration.HomeGridItemDecoration

class TwitterWorkFragment : Fragment() {

    private lateinit var binding: FragmentTwitterWorkBinding

    private var homeFlexibleItemAdapter: HomeFlexibleItemAdapter? = null

    private var columns: Int = 0
    private var thumbnailSize: Float = 0.toFloat()

    override fun onCreateView(inflater: LayoutInflater?,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater!!, R.layout.fragment_twitter_work, container, false)
        setupRefreshLayout()
        setupRecyclerView()
        // Reload only after setupRecyclerView, because the data source and attacher are handed to
        // the list there.
        binding.recyclerView.reload()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.recyclerView.detouch()
    }

    private fun setupRefreshLayout() {
        binding.refreshLayout.setOnRefreshListener {
            binding.recyclerView.reload()
        }
    }

    private fun setupRecyclerView() {
        val density = resources.displayMetrics.density
        val windowWidthPx = WindowUtils.getWidth(activity)
        // One column per started 160 dp of window width, e.g. 1080 px at density 3 is 360 dp,
        // 2.25, so 3 columns.
        columns = Math.ceil((windowWidthPx / density / 160f).toDouble()).toInt()

        val margin = resources.getDimensionPixelSize(R.dimen.work_item_margin)

        // Subtracts only the gaps between columns, e.g. 1080 px, 3 columns and a 12 px margin give
        // (1080 - 24) / 3 = 352.0, so thumbnailSize is 352.
        val width = (windowWidthPx - margin * (columns - 1)) * 1.0 / columns
        thumbnailSize = Math.ceil(width).toInt().toFloat()

        val gridLayoutManager = GridLayoutManager(context, columns)
        // The lookup reads the field on every call, so after the attacher swaps in a new adapter
        // the spans follow it; a missing adapter or an out-of-range position counts as one column.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (homeFlexibleItemAdapter == null) {
                    return 1
                }

                try {
                    return homeFlexibleItemAdapter!!.getSpanSize(position)
                } catch (e: IndexOutOfBoundsException) {
                    Crashlytics.logException(e)
                    return 1
                }

            }
        }

        homeFlexibleItemAdapter = HomeFlexibleItemAdapter(columns, thumbnailSize.toInt())
        binding.recyclerView.adapter = homeFlexibleItemAdapter
        // HEADER_COUNT tells the decoration how many leading header items the grid has.
        binding.recyclerView.addItemDecoration(HomeGridItemDecoration(columns, margin, HEADER_COUNT))
        binding.recyclerView.layoutManager = gridLayoutManager

        binding.recyclerView.setup(
                PagingDataSource(NorlaliaApiClient.getInstance().service.getTwitterWorksWithPopularWorks()),
                ResponseAttacher<NorlaliaResponse>(
                        { it.data.works },
                        {
                            // Replaces both the field and the list's adapter with the same column
                            // count and thumbnail size, so the span lookup and the append lambda
                            // below act on the new adapter.
                            homeFlexibleItemAdapter = HomeFlexibleItemAdapter(columns, thumbnailSize.toInt())
                            binding.recyclerView.adapter = homeFlexibleItemAdapter
                        },
                        { items, response ->
                            if (response.data.popularWorks != null) {
                                homeFlexibleItemAdapter!!.appendFirstWorksAndPopularWorks(response.data.works, response.data.popularWorks!!)
                            } else {
                                homeFlexibleItemAdapter!!.addBaseItems(response.data.works)
                            }
                        })
        )

        binding.recyclerView
                .state
                .subscribe({ state ->
                    when (state) {
                        is ContentRecyclerView.State.StartReload -> binding.infoView.type = InfoView.Type.Loading()
                        is ContentRecyclerView.State.FinishReload -> {
                            // Clears the status view only while it still shows loading, so a type
                            // set earlier, such as an error, is kept.
                            if (binding.infoView.currentType == InfoView.Type.Loading()) {
                                binding.infoView.type = InfoView.Type.None()
                            }
                            binding.refreshLayout.isRefreshing = false
                        }
                        is ContentRecyclerView.State.ItemNotFound -> binding.infoView.type = InfoView.Type.None()
                        is ContentRecyclerView.State.NetworkNotConnectedWhenReloading -> {
                            // The error view's click listener retries by calling reload again, and
                            // the spinner is stopped here as well.
                            binding.infoView.type = InfoView.Type.Error(View.OnClickListener { binding.recyclerView.reload() }, state.message)
                            binding.refreshLayout.isRefreshing = false
                        }
                        is ContentRecyclerView.State.ErrorWhenReloaded -> binding.infoView.type = InfoView.Type.Error(View.OnClickListener { binding.recyclerView.reload() }, state.message)
                    }
                })
    }

    companion object {
        private val HEADER_COUNT = 1

        /**
         * Builds the fragment with no arguments; all setup happens in onCreateView.
         */
        fun createInstance(): TwitterWorkFragment {
            return TwitterWorkFragment()
        }
    }
}
