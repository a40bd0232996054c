/*
 * Shows a paged list of palettes loaded by a serializable request that is passed through the
 * fragment arguments. ContentRecyclerView owns the paging, and a ResponseAttacher tells it how to
 * pull palettes out of each response, how to reset the list and how to append a page. The recycler
 * view's state stream drives the InfoView overlay and the pull-to-refresh spinner. The order in
 * onCreateView matters: setup, then the state subscription, then the first reload.
 */
package net.garvalor.norlalia.fragment

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import net.garvalor.norlalia.R
import net.garvalor.norlalia.adapter.DownloadPaletteAdapter
import net.garvalor.norlalia.api.NorlaliaRequest
import net.garvalor.norlalia.api.PagingDataSource
import net.garvalor.norlalia.api.ResponseAttacher
import net.garvalor.norlalia.api.models.NorlaliaPalette
import net.garvalor.norlalia.api.models.NorlaliaResponse
import net.garvalor.norlalia.databinding.FragmentContentBinding
import net.garvalor.norlalia.mvp.mygallery.BaseItemDecoration
import net.garvalor.norlalia.view.ContentRecyclerView
import net.garvalor.norlalia.view.InfoView

class PaletteFragment : Fragment() {

    companion object {

        val BUNDLE_KEY_REQUEST = "REQUEST"
        val BUNDLE_KEY_DISPLAY_DOWNLOAD_COUNT = "DISPLAY_DOWNLOAD_COUNT"

        /**
         * This is the intended way to build the fragment, because onCreateView reads both keys
         * back from the arguments. displayDownloadCount defaults to true.
         */
        fun createInstance(request: NorlaliaRequest<NorlaliaResponse>, displayDownloadCount: Boolean = true): PaletteFragment {
            val fragment = PaletteFragment()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_REQUEST, request)
            bundle.putBoolean(BUNDLE_KEY_DISPLAY_DOWNLOAD_COUNT, displayDownloadCount)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentContentBinding
    private lateinit var adapter: DownloadPaletteAdapter

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_content, null, true)

        // The !! throws if the fragment was created without arguments. The cast is unchecked, so
        // the stored request is assumed to produce NorlaliaResponse.
        val request = arguments!!.getSerializable(BUNDLE_KEY_REQUEST) as NorlaliaRequest<NorlaliaResponse>
        // A missing key would read as false here, not as the factory's default of true.
        val displayDownloadCount = arguments!!.getBoolean(BUNDLE_KEY_DISPLAY_DOWNLOAD_COUNT)

        // An empty adapter is attached up front so the list has one before the first page arrives.
        adapter = DownloadPaletteAdapter(ArrayList(), displayDownloadCount)
        binding.recyclerView.adapter = adapter

        val pagingDataSource = PagingDataSource(request.createRequestObservable())
        // The first lambda extracts the palettes from a response, the second resets the list, and
        // the third appends a page to the current adapter.
        val responseAttacher = ResponseAttacher<NorlaliaResponse, NorlaliaPalette>(
            { it.data.palettes },
            {
                // A new empty adapter replaces the old one, so earlier pages are dropped before
                // the reloaded first page is appended.
                adapter = DownloadPaletteAdapter(ArrayList(), displayDownloadCount)
                binding.recyclerView.adapter = adapter
            },
            { _, response -> adapter.addBaseItems(response.data.palettes) }
        )

        // Setup must come before the reload call below, which starts the first fetch.
        binding.recyclerView.setup(pagingDataSource, responseAttacher)

        binding.recyclerView.state
            .subscribe { state ->
                when (state) {
                    is ContentRecyclerView.State.StartReload -> {
                        binding.infoView.setType(InfoView.Type.Loading())
                    }
                    is ContentRecyclerView.State.FinishReload -> {
                        // Only a Loading overlay is cleared here, so a NotFound or Error type set
                        // during the reload stays visible.
                        if (binding.infoView.currentType == InfoView.Type.Loading()) {
                            binding.infoView.setType(InfoView.Type.None())
                        }
                        // The refresh spinner stops on every finished reload, whether the reload
                        // was started by a pull or by code.
                        binding.refreshLayout.isRefreshing = false
                    }
                    is ContentRecyclerView.State.ItemNotFound -> {
                        binding.infoView.setType(InfoView.Type.NotFound())
                    }
                    is ContentRecyclerView.State.NetworkNotConnectedWhenReloading -> {
                        // Tapping the error view retries through the same reload path as
                        // pull-to-refresh.
                        binding.infoView.setType(InfoView.Type.Error(View.OnClickListener { binding.recyclerView.reload() }, state.message))
                    }
                    is ContentRecyclerView.State.ErrorWhenReloaded -> {
                        binding.infoView.setType(InfoView.Type.Error(View.OnClickListener { binding.recyclerView.reload() }, state.message))
                    }
                }
            }

        binding.refreshLayout.setOnRefreshListener { binding.recyclerView.reload() }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(BaseItemDecoration(resources.getDimensionPixelOffset(R.dimen.my_gallery_item_margin_size)))

        // This starts the first fetch, which emits StartReload and shows the Loading overlay.
        binding.recyclerView.reload()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the setup call made in onCreateView.
        binding.recyclerView.detouch()
    }
}
