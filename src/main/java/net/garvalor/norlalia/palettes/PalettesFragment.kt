/*
 * Shows a paged list of palettes, built from a serialized request passed in the fragment
 * arguments. createInstance packs that request and a download-count flag into a Bundle, and
 * onCreateView reads them back. The recycler view gets a paging service: the first page comes from
 * the request itself, and later pages come from a next URL sent with an auth token. A response
 * attacher turns each response into palettes for the adapter. Recycler state events drive the info
 * view and the swipe-refresh spinner.
 */
package net.garvalor.norlalia.palettes

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.Single
import javax.inject.Inject
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApiClient
import net.garvalor.norlalia.api.NorlaliaRequest
import net.garvalor.norlalia.api.ResponseAttacher
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.databinding.FragmentContentBinding
import net.garvalor.norlalia.di.DaggerLoggerComponent
import net.garvalor.norlalia.domain.api.NorlaliaResponse
import net.garvalor.norlalia.domain.service.PagingService
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.view.ContentRecyclerView
import net.garvalor.norlalia.view.InfoView
import net.garvalor.norlalia.view.itemdecoration.BaseItemDecoration

class PalettesFragment : Fragment() {

    private lateinit var adapter: DownloadPaletteAdapter

    @Inject
    lateinit var logger: NorlaliaLogger

    private lateinit var binding: FragmentContentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection has to run before setup below receives the logger, or reading the lateinit
        // field throws.
        DaggerLoggerComponent.builder().build().inject(this)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_content, null, true)
        // Throws if the fragment was built without createInstance arguments; the generic cast is
        // unchecked, so a wrong request type only fails later.
        val request = arguments!!.getSerializable(BUNDLE_KEY_REQUEST) as NorlaliaRequest<NorlaliaResponse>
        val displayDownloadCount = arguments!!.getBoolean(BUNDLE_KEY_DISPLAY_DOWNLOAD_COUNT)

        adapter = DownloadPaletteAdapter(ArrayList(), displayDownloadCount)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setup(logger, object : PagingService {

            override fun reload(): Single<NorlaliaResponse> {
                return request.createRequest()
            }

            override fun next(nextUrl: String): Single<NorlaliaResponse> {
                // The token is fetched first and flatMap chains getNext onto it, so the next-page
                // call starts only after a token is emitted.
                return AuthManager.firebaseTokenWithAuthorizeRequest
                        .flatMap {
                            NorlaliaApiClient.getInstance().service.getNext(it, nextUrl)
                        }
            }

        }, ResponseAttacher(
            { it.data.palettes },
            {
                // Start over with an empty adapter when the list is reloaded
                adapter = DownloadPaletteAdapter(ArrayList(), displayDownloadCount)
                // The field itself is reassigned, so the append lambda below adds items to this
                // fresh adapter and not to the old one.
                binding.recyclerView.adapter = adapter
            },
            { _, response ->
                adapter.addBaseItems(response.data.palettes)
            }
        ))

        binding.recyclerView.state.subscribe { state ->
            when (state) {
                is ContentRecyclerView.State.StartReload -> {
                    binding.infoView.type = InfoView.Type.Loading()
                }
                is ContentRecyclerView.State.FinishReload -> {
                    // Only a Loading screen is cleared, so a NotFound or Error screen set by an
                    // earlier event stays visible.
                    if (binding.infoView.currentType == InfoView.Type.Loading()) {
                        binding.infoView.type = InfoView.Type.None()
                    }
                    // The swipe spinner stops on every finished reload, whether or not it
                    // succeeded.
                    binding.refreshLayout.isRefreshing = false
                }
                is ContentRecyclerView.State.ItemNotFound -> {
                    binding.infoView.type = InfoView.Type.NotFound()
                }
                is ContentRecyclerView.State.NetworkNotConnectedWhenReloading -> {
                    // Retry reloads the whole list from the first page rather than resuming
                    // paging.
                    val listener = View.OnClickListener { binding.recyclerView.reload() }
                    binding.infoView.type = InfoView.Type.Error(listener, state.message)
                }
                is ContentRecyclerView.State.ErrorWhenReloaded -> {
                    val listener = View.OnClickListener { binding.recyclerView.reload() }
                    binding.infoView.type = InfoView.Type.Error(listener, state.message)
                }
            }
        }

        binding.refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                binding.recyclerView.reload()
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(BaseItemDecoration(resources.getDimensionPixelOffset(R.dimen.my_gallery_item_margin_size)))
        // The first load starts only after the adapter, state subscription, refresh listener and
        // layout manager are all in place.
        binding.recyclerView.reload()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.recyclerView.detouch()
    }

    companion object {

        val BUNDLE_KEY_REQUEST = "REQUEST"
        val BUNDLE_KEY_DISPLAY_DOWNLOAD_COUNT = "DISPLAY_DOWNLOAD_COUNT"

        /**
         * displayDownloadCount defaults to true, and both values are stored under the same keys
         * that onCreateView reads.
         */
        fun createInstance(request: NorlaliaRequest<NorlaliaResponse>, displayDownloadCount: Boolean = true): PalettesFragment {
            return PalettesFragment().also {
                it.arguments = Bundle().also {
                    it.putSerializable(PalettesFragment.BUNDLE_KEY_REQUEST, request)
                    it.putBoolean(PalettesFragment.BUNDLE_KEY_DISPLAY_DOWNLOAD_COUNT, displayDownloadCount)
                }
            }
        }
    }

}
