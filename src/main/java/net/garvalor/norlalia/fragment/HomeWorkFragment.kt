/*
 * Shows a grid of works that loads page by page and reports its loading state through an info view
 * and a pull-to-refresh layout. onCreateView sizes the grid from the window width, wires the
 * adapter and span lookup, and gives the recycler view a paging source that fetches an auth token
 * before each works request. Reload results reach the adapter through the attacher callbacks, and
 * recycler view states drive the info view. The first reload starts only after the state
 * subscription exists.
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
import net.garvalor.norlalia.adapter.HomeWorkAdapter
import net.garvalor.norlalia.api.NorlaliaApiClient
import net.garvalor.norlalia.api.PagingDataSource
import net.garvalor.norlalia.api.ResponseAttacher
import net.garvalor.norlalia.api.models.NorlaliaResponse
import net.garvalor.norlalia.api.models.NorlaliaWork
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.databinding.FragmentContentBinding
import net.garvalor.norlalia.util.WindowUtils
import net.garvalor.norlalia.view.ContentRecyclerView
import net.garvalor.norlalia.view.InfoView
import net.garvalor.norlalia.view.itemdecoration.HomeGridItemDecoration

class HomeWorkFragment : Fragment() {

    private lateinit var binding: FragmentContentBinding

    private lateinit var adapter: HomeWorkAdapter

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_content, null, true)

        binding.refreshLayout.setOnRefreshListener { binding.recyclerView.reload() }

        // One column per 160dp of window width
        val density = resources.displayMetrics.density
        // ceil rounds a partial column up: a 1080px window at density 3 is 360dp, and 360 / 160 =
        // 2.25, which gives 3 columns.
        val column = Math.ceil(((WindowUtils.getWidth(activity) / density / 160f).toDouble())).toInt()
        val layoutManager = GridLayoutManager(context, column)
        binding.recyclerView.addItemDecoration(HomeGridItemDecoration(column,
                resources.getDimensionPixelOffset(R.dimen.work_item_margin),
                1))

        val defaultItem = arrayListOf<NorlaliaWork>()
        // Column count goes to the adapter so its span sizes agree with the grid's span count.
        adapter = HomeWorkAdapter(defaultItem, column)
        // The lookup reads the adapter field at call time, so it follows the replacement made in
        // onReloadCancel.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                try {
                    return adapter.getSpanSize(position)
                } catch (e: IndexOutOfBoundsException) {
                    Crashlytics.logException(e)
                }

                return 1
            }
        }
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.adapter = adapter

        // Each request first obtains a token, then flatMap passes it to getWorks, so the works
        // call never runs without it.
        val apiObservable = AuthManager.getFirebaseTokenWithAuthorizeRequest().flatMap { s ->
            NorlaliaApiClient.getInstance().service.getWorks(s)
        }

        binding.recyclerView.setup(
                PagingDataSource<NorlaliaWork, NorlaliaResponse>(apiObservable, true),
                ResponseAttacher<NorlaliaWork, NorlaliaResponse>(
                        getItems = { it.data.works },
                        onReloadCancel = {
                            adapter = HomeWorkAdapter(arrayListOf<NorlaliaWork>(), column)
                            binding.recyclerView.adapter = adapter
                        },
                        onBind = { items, response ->
                            if (response.data.popularWorks != null) {
                                // A response with popularWorks sets both lists together, while one
                                // without them only appends base items.
                                val baseItems = items
                                val requiredItems = response.data.popularWorks!!
                                adapter.setWorks(baseItems, requiredItems)
                            } else {
                                adapter.addBaseItems(items)
                            }
                        }
                )
        )

        binding.recyclerView.state.subscribe { state ->
            when (state) {
                is ContentRecyclerView.State.StartReload -> binding.infoView.type = InfoView.Type.Loading()
                is ContentRecyclerView.State.FinishReload -> {
                    // Only a Loading indicator is cleared here, so NotFound or Error set during
                    // the same reload stays visible.
                    if (binding.infoView.currentType == InfoView.Type.Loading()) {
                        binding.infoView.type = InfoView.Type.None()
                    }
                    binding.refreshLayout.isRefreshing = false
                }
                is ContentRecyclerView.State.ItemNotFound -> {
                    binding.infoView.type = InfoView.Type.NotFound()
                }
                is ContentRecyclerView.State.NetworkNotConnectedWhenReloading -> {
                    val msg = state.message
                    // The retry button reruns the same reload as pull-to-refresh.
                    binding.infoView.type = InfoView.Type.Error(View.OnClickListener { binding.recyclerView.reload() }, msg)
                }
                is ContentRecyclerView.State.ErrorWhenReloaded -> {
                    val msg = state.message
                    binding.infoView.type = InfoView.Type.Error(View.OnClickListener { binding.recyclerView.reload() }, msg)
                }
            }
        }

        // Runs after subscribing, so the StartReload state is seen and shows Loading.
        binding.recyclerView.reload()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onCreateView builds a new setup each time the view is created, so the recycler view is
        // detached whenever its view is destroyed.
        binding.recyclerView.detouch()
    }

    companion object {
        fun createInstance(): HomeWorkFragment {
            return HomeWorkFragment()
        }
    }
}
