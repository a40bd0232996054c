/*
 * Shows a paged grid of works loaded by a serialized request taken from the fragment arguments.
 * onCreateView injects the logger, binds the layout and gives ContentRecyclerView a PagingService
 * and a ResponseAttacher. The PagingService reloads through the request and follows next URLs with
 * an authorized token. The ResponseAttacher pulls works out of each response, swaps in a fresh
 * adapter or appends a page to the current one. The recycler's state stream drives the info view
 * and the pull-to-refresh spinner. The column count comes from the screen width in dp, and
 * onDestroyView ends the recycler's work through detouch.
 */
package net.garvalor.norlalia.works

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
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
import net.garvalor.norlalia.domain.api.NorlaliaWork
import net.garvalor.norlalia.domain.service.PagingService
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.util.WindowUtils
import net.garvalor.norlalia.view.ContentRecyclerView
import net.garvalor.norlalia.view.InfoView
import net.garvalor.norlalia.view.itemdecoration.WorkItemDecoration

class WorksFragment : Fragment() {

    private lateinit var binding: FragmentContentBinding

    @Inject
    lateinit var logger: NorlaliaLogger

    private var adapter: WorkAdapter = WorkAdapter(ArrayList())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The logger must be injected before setup, which reads it.
        DaggerLoggerComponent.builder().build().inject(this)

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_content, null, true)
        binding.recyclerView.adapter = adapter

        @Suppress("UNCHECKED_CAST")
        val request = arguments!!.getSerializable(BUNDLE_KEY_REQUEST) as NorlaliaRequest<NorlaliaResponse>

        binding.recyclerView.setup(logger, object : PagingService {
            override fun reload(): Single<NorlaliaResponse> {
                return request.createRequest()
            }

            override fun next(nextUrl: String): Single<NorlaliaResponse> {
                // Gets a token first, then requests the next page with that token and the URL.
                return AuthManager.firebaseTokenWithAuthorizeRequest
                        .flatMap { NorlaliaApiClient.getInstance().service.getNext(it, nextUrl) }
            }
        }, ResponseAttacher<NorlaliaWork>(
                { response: NorlaliaResponse -> response.data.works },
                {
                    // The list is not cleared; a new empty adapter replaces it. RecyclerView then
                    // calls the old adapter's onDetachedFromRecyclerView, which clears its
                    // holders' subscriptions, and later addWorks calls reach the new one.
                    adapter = WorkAdapter(ArrayList())
                    binding.recyclerView.adapter = adapter},
                { item: List<NorlaliaWork>, response: NorlaliaResponse -> adapter.addWorks(item) }
        ))

        binding.recyclerView.state.subscribe { state ->
            when (state) {
                is ContentRecyclerView.State.StartReload -> binding.infoView.type = InfoView.Type.Loading()
                is ContentRecyclerView.State.FinishReload -> {
                    // A new Loading() is compared with the current type, so this relies on Type's
                    // equals. An earlier NotFound or Error is left showing.
                    if (binding.infoView.currentType == InfoView.Type.Loading()) {
                        binding.infoView.type = InfoView.Type.None()
                    }
                    // The refresh spinner stops on every finished reload, whether or not it
                    // succeeded.
                    binding.refreshLayout.isRefreshing = false
                }
                is ContentRecyclerView.State.ItemNotFound -> binding.infoView.type = InfoView.Type.NotFound()
                is ContentRecyclerView.State.NetworkNotConnectedWhenReloading -> binding.infoView.type = InfoView.Type.Error(
                        { binding.recyclerView.reload() },
                        state.message)
                is ContentRecyclerView.State.ErrorWhenReloaded -> binding.infoView.type = InfoView.Type.Error(
                        { binding.recyclerView.reload() },
                        state.message)
            }
        }

        // Pull-to-refresh runs the same reload as the error view's retry action.
        binding.refreshLayout.setOnRefreshListener { binding.recyclerView.reload() }

        val displayDensity = resources.displayMetrics.density
        val width = WindowUtils.getWidth(activity)
        val dp = width / displayDensity
        // Rounding up makes the column width argument a maximum. For example, 1080 px at density 3
        // is 360 dp, and 360 / 160 = 2.25 gives 3 columns.
        val listColumn = Math.ceil((dp / arguments!!.getFloat(BUNDLE_KEY_COLUMN_WIDTH)).toDouble()).toInt()
        binding.recyclerView.layoutManager = GridLayoutManager(context, listColumn)
        // The decoration takes the column count so that its margins match the grid.
        binding.recyclerView.addItemDecoration(WorkItemDecoration(listColumn, resources.getDimensionPixelOffset(R.dimen.work_item_margin)))
        // Starts the first load as soon as the view is built.
        binding.recyclerView.reload()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.recyclerView.detouch()
    }

    companion object {
        /**
         * Both keys are written by createInstance and read back in onCreateView.
         */
        val BUNDLE_KEY_REQUEST = "REQUEST"
        val BUNDLE_KEY_COLUMN_WIDTH = "COLUMN_WIDTH"

        /**
         * Use this to build the fragment, because onCreateView needs both arguments present. The
         * default column width is 160 dp.
         */
        fun createInstance(request: NorlaliaRequest<NorlaliaResponse>,
                                   columnWidth: Float = 160f): WorksFragment {
            return WorksFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_KEY_REQUEST, request)
                    putSerializable(BUNDLE_KEY_COLUMN_WIDTH, columnWidth)
                }
            }
        }
    }
}
