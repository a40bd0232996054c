/*
 * Shows trending works in a three-column grid, fed by a WorksViewModel that the presenter also
 * receives. Koin builds the presenter with this fragment in both contract roles. The presenter is
 * attached and detached alongside the fragment and reloads on view creation or on pull to refresh.
 * Scrolling near the end requests the next page, taps go to the presenter, and a work returned
 * from the detail screen is removed from the list.
 */
package net.garvalor.norlalia.ui.work.pickup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import analytics.NorlaliaSource
import androidx.databinding.DataBindingUtil
import app.databinding2.RefreshableListBindingBase
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.ui.common.toInfoState
import net.garvalor.norlalia.ui.work.WorkAdapter
import net.garvalor.norlalia.ui.work.WorksViewModel
import net.garvalor.norlalia.sns.work.detail.WorkDetailActivity
import net.garvalor.norlalia.ui.work.common.toMainWork
import net.garvalor.norlalia.viewcommon.view.GridSpacingItemDecoration
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class TrendWorksFragment : Fragment(R.layout.fragment_content), TrendWorksContract.View, TrendWorksContract.Navigator {

    private val viewModel = WorksViewModel()

    /**
     * Resolved lazily on first access in onAttach; the fragment is passed twice because it
     * implements both View and Navigator.
     */
    private val presenter: TrendWorksPresenter by inject { parametersOf(this, this, viewModel) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.attach()
    }

    override fun onDetach() {
        presenter.detach()
        super.onDetach()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = DataBindingUtil.bind<RefreshableListBindingBase>(view)!!

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@TrendWorksFragment.context, 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Each item decides for itself how many of the three columns it fills.
                    override fun getSpanSize(position: Int): Int = (binding.recyclerView.adapter as WorkAdapter).viewModels[position].spanSize
                }
            }
            addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    this@TrendWorksFragment.resources.getDimensionPixelOffset(R.dimen.work_item_margin),
                    0
                )
            )
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        // GridLayoutManager extends LinearLayoutManager, so this cast succeeds for
                        // the grid set above.
                        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                        // まだそんなにスクロールされていない場合は何もしない
                        if ((binding.recyclerView.adapter as WorkAdapter).viewModels.size > (lastVisibleItemPosition + 10)) return

                        // Reached once fewer than eleven items lie past the last visible one: with
                        // 40 items, position 30 triggers a load but 29 does not, and every further
                        // scroll event calls again.
                        presenter.loadNext()
                    }
                }
            )
            adapter = WorkAdapter(lifecycleOwner = viewLifecycleOwner).apply {
                itemClickListener = { position -> presenter.itemClick(position) }
                likeImageViewClickListener = { position -> presenter.likeImageViewClick(position) }
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            // The spinner is cleared at once rather than when the reload finishes.
            binding.refreshLayout.isRefreshing = false
            presenter.reload()
        }

        viewModel.items.observe(viewLifecycleOwner) { items ->
            (binding.recyclerView.adapter as WorkAdapter).viewModels = items
        }

        viewModel.infoViewType.observe(viewLifecycleOwner) { infoViewType ->
            binding.infoView.setType(infoViewType.toInfoState())
        }

        // Runs each time a view is created, so a recreated view fetches its list again.
        presenter.reload()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled detail screen leaves the list unchanged.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            REQUEST_CODE_WORK_DETAIL -> {
                // A result with no NorlaliaWork in "work" is ignored. Otherwise that work's id is
                // removed from the list.
                val removeWorkId = (data?.getSerializableExtra("work") as? NorlaliaWork)?.id ?: return
                presenter.removeItem(removeWorkId)
            }
        }
    }

    override fun showWorkDetail(work: NorlaliaWork) {
        // The request code lets onActivityResult pick out the detail screen's result.
        startActivityForResult(
            WorkDetailActivity.createIntent(requireContext(), work.toMainWork(), NorlaliaSource(null, 13)),
            REQUEST_CODE_WORK_DETAIL
        )
    }

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    companion object {
        fun createInstance() = TrendWorksFragment()

        private const val REQUEST_CODE_WORK_DETAIL = 0x06
    }
}
