/*
 * Shows a paged grid of works loaded by a request taken from the arguments. onCreateView connects
 * a ContentRecyclerView to a PagingDataSource built from that request. A ResponseAttacher pulls
 * the works out of each response and adds them to the adapter. The recycler's state stream then
 * drives an InfoView and the pull-to-refresh spinner. The column count comes from the screen width
 * and a requested column width, and the first reload starts only after the layout manager and
 * decoration are set.
 */
package net.garvalor.norlalia.fragment

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import net.garvalor.norlalia.R
import net.garvalor.norlalia.adapter.WorkAdapter
import net.garvalor.norlalia.api.NorlaliaRequest
import net.garvalor.norlalia.api.PagingDataSource
import net.garvalor.norlalia.api.ResponseAttacher
import net.garvalor.norlalia.api.models.NorlaliaResponse
import net.garvalor.norlalia.databinding.FragmentContentBinding
import net.garvalor.norlalia.util.WindowUtils
import net.garvalor.norlalia.view.ContentRecyclerView
import net.garvalor.norlalia.view.InfoView
import net.garvalor.norlalia.view.itemdecoration.WorkItemDecoration

class WorkFragment : Fragment() {

    companion object {
        val BUNDLE_KEY_REQUEST = "REQUEST"

        val BUNDLE_KEY_COLUMN_WIDTH = "COLUMN_WIDTH"

        fun createInstance(request: NorlaliaRequest<NorlaliaResponse>, columnWidth: Float = 160f): WorkFragment {
            val fragment = WorkFragment()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_REQUEST, request)
            // The Float is stored boxed as a Serializable and read back with getFloat below, which
            // works because the stored value is a Float.
            bundle.putSerializable(BUNDLE_KEY_COLUMN_WIDTH, columnWidth)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentContentBinding

    /**
     * This is a var because a reset replaces it with a new instance. onAddItems always appends to
     * whichever instance is current.
     */
    private var adapter = WorkAdapter(arrayListOf())

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_content, null, true)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.let {
            val request = arguments.getSerializable(BUNDLE_KEY_REQUEST) as NorlaliaRequest<NorlaliaResponse>
            it.setup(PagingDataSource(request.createRequestObservable(), true), ResponseAttacher(
                    getItems = { response -> response.data.works },
                    onReset = {
                        adapter = WorkAdapter(arrayListOf())
                        it.adapter = adapter
                    },
                    onAddItems = { works, response ->
                        adapter.addWorks(works)
                    }
            ))
        }

        binding.recyclerView.state.subscribe {
            when (it) {
                is ContentRecyclerView.State.StartReload -> binding.infoView.type = InfoView.Type.Loading()
                is ContentRecyclerView.State.FinishReload -> {
                    // The indicator is cleared only if it still shows Loading, so a NotFound or
                    // Error set during the reload stays visible.
                    if (binding.infoView.currentType.equals(InfoView.Type.Loading())) {
                        binding.infoView.type = InfoView.Type.None()
                    }
                    binding.refreshLayout.isRefreshing = false
                }
                is ContentRecyclerView.State.ItemNotFound -> binding.infoView.type = InfoView.Type.NotFound()
                is ContentRecyclerView.State.NetworkNotConnectedWhenReloading -> binding.infoView.type = InfoView.Type.Error(View.OnClickListener { binding.recyclerView.reload() }, it.message)
                is ContentRecyclerView.State.ErrorWhenReloaded -> binding.infoView.type = InfoView.Type.Error(View.OnClickListener { binding.recyclerView.reload() }, it.message)
            }
        }

        binding.refreshLayout.setOnRefreshListener { binding.recyclerView.reload() }

        val density = resources.displayMetrics.density
        // Pixel width divided by density gives dp, which is divided by the column width in dp and
        // rounded up. For example, 1080 px at density 3 is 360 dp, and 360 / 160 = 2.25, so the
        // grid has 3 columns.
        val columns = Math.ceil(WindowUtils.getWidth(activity) / density / arguments.getFloat(BUNDLE_KEY_COLUMN_WIDTH)).toInt()
        binding.recyclerView.layoutManager = GridLayoutManager(context, columns)
        binding.recyclerView.addItemDecoration(WorkItemDecoration(columns, resources.getDimensionPixelOffset(R.dimen.work_item_margin)))

        binding.recyclerView.reload()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.recyclerView.detouch()
    }
}
