/*
 * Shows a paged grid of NorlaliaWork items, with subclasses supplying the adapter and the request.
 * onCreateView joins a PagingDataSource and a ResponseAttacher to the ContentRecyclerView. It maps
 * the recycler view's state stream onto the InfoView and the refresh spinner, sizes the grid from
 * the screen width and then starts the first load. The adapter field is shared with the attacher's
 * lambdas, and one of them can replace it, so later appends reach whichever adapter is current.
 */
package net.garvalor.norlalia.fragment

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.github.valletra.flexibleitemadapter.FlexibleItemAdapter

import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaRequest
import net.garvalor.norlalia.api.PagingDataSource
import net.garvalor.norlalia.api.ResponseAttacher
import net.garvalor.norlalia.api.models.NorlaliaResponse
import net.garvalor.norlalia.api.models.NorlaliaWork
import net.garvalor.norlalia.databinding.FragmentContentBinding
import net.garvalor.norlalia.util.WindowUtils
import net.garvalor.norlalia.view.ContentRecyclerView
import net.garvalor.norlalia.view.InfoView
import net.garvalor.norlalia.view.itemdecoration.WorkItemDecoration

abstract class BaseWorkFragment : Fragment() {

    private lateinit var binding: FragmentContentBinding

    /**
     * Reassigned inside the attacher's second lambda, so the append lambda reads the field at call
     * time rather than a fixed adapter.
     */
    private lateinit var adapter: FlexibleItemAdapter<NorlaliaWork>

    /**
     * Called once at view creation and again from the attacher's second lambda, so each call
     * should yield a new, empty adapter.
     */
    abstract fun createAdapter(): FlexibleItemAdapter<NorlaliaWork>

    abstract fun createRequest(): NorlaliaRequest<NorlaliaResponse>

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_content, null, true)
        adapter = createAdapter()
        binding.recyclerView.setAdapter(adapter)
        val pagingDataSource = PagingDataSource(
                createRequest().createRequestObservable(), true)
        // In order, the lambdas pull the work list out of a response, swap in a fresh adapter, and
        // append a page of items to the current one.
        val responseAttacher = ResponseAttacher<NorlaliaWork, NorlaliaResponse>(
                { it.data.works },
                {
                    adapter = createAdapter()
                    binding.recyclerView.setAdapter(adapter)
                },
                { items: List<NorlaliaWork>, _ ->
                    adapter.addBaseItems(items)
                    // Redraws the whole list rather than only the appended range.
                    adapter.notifyDataSetChanged()
                }
        )
        binding.recyclerView.setup(pagingDataSource, responseAttacher)
        // StartReload shows Loading, ItemNotFound shows NotFound, and both error states show an
        // Error view whose click reloads again.
        binding.recyclerView.state
                .subscribe { state: Any? ->
                    when (state) {
                        is ContentRecyclerView.State.StartReload -> {
                            binding.infoView.setType(InfoView.Type.Loading())
                        }
                        is ContentRecyclerView.State.FinishReload -> {
                            // Clears only a Loading view, so a NotFound or Error set during the
                            // same reload stays visible.
                            if (binding.infoView.currentType.equals(InfoView.Type.Loading())) {
                                binding.infoView.setType(InfoView.Type.None())
                            }
                            // Ends the pull-to-refresh spinner on every FinishReload, whatever the
                            // outcome.
                            binding.refreshLayout.setRefreshing(false)
                        }
                        is ContentRecyclerView.State.ItemNotFound -> {
                            binding.infoView.setType(InfoView.Type.NotFound())
                        }
                        is ContentRecyclerView.State.NetworkNotConnectedWhenReloading -> {
                            binding.infoView.setType(InfoView.Type.Error(View.OnClickListener {
                                binding.recyclerView.reload()
                            }, state.message))
                        }
                        is ContentRecyclerView.State.ErrorWhenReloaded -> {
                            binding.infoView.setType(InfoView.Type.Error(View.OnClickListener {
                                binding.recyclerView.reload()
                            }, state.message))
                        }
                    }
                }
        binding.refreshLayout.setOnRefreshListener({
            binding.recyclerView.reload()
        })

        // One grid column per 160dp of screen width, rounded up
        val dp: Float = resources.displayMetrics.density
        val widthDp = WindowUtils.getWidth(activity) / dp
        // Example: a 1080 px wide window at density 3.0 is 360dp, and 360/160 = 2.25, which rounds
        // up to 3 columns.
        val columns = Math.ceil((widthDp / 160f).toDouble()).toInt()
        binding.recyclerView.setLayoutManager(GridLayoutManager(context, columns))
        // Gets the same column count as the layout manager, so its spacing lines up with the grid.
        binding.recyclerView.addItemDecoration(WorkItemDecoration(
                columns, resources.getDimensionPixelOffset(R.dimen.work_item_margin)))
        // Runs only after the adapter, attacher and layout manager are in place.
        binding.recyclerView.reload()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.recyclerView.detouch()
    }
}
