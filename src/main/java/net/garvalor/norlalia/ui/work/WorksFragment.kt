/*
 * Shows a paged, three-column grid of works whose content and reactions are driven by a presenter.
 * The presenter is injected lazily with this fragment as both view and navigator, the shared view
 * model, and the WorksParam from the arguments. onViewCreated routes scrolling, pull-to-refresh
 * and adapter clicks to presenter calls, and observes the view model's items and info type to
 * update the screen. The navigation methods open other screens, and a work detail opened for a
 * result can return a work whose id the presenter then removes.
 */
package net.garvalor.norlalia.ui.work

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import net.garvalor.norlalia.HandleUrlActivity
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.databinding.FragmentContentBinding
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.me.anniversary.AnniversaryActivity
import net.garvalor.norlalia.ui.user.detail.loading.LoadUserActivity
import net.garvalor.norlalia.ui.work.detail.WorkDetailActivity
import net.garvalor.norlalia.ui.work.detail.WorkDetailParam

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class WorksFragment : Fragment(), WorksContract.View, WorksContract.Navigator {

    /**
     * Created with the fragment and passed to the presenter, so the presenter and this fragment
     * share the same LiveData.
     */
    private val viewModel = WorksViewModel()
    /**
     * The lambda runs on first access, which is in onAttach, so requireArguments throws unless the
     * fragment was built with arguments, as createInstance does.
     */
    private val presenter: WorksPresenter by inject {
        parametersOf(this, this, viewModel, requireArguments().getParcelable<WorksParam>(BUNDLE_KEY_WORKS_PARAM))
    }

    private lateinit var binding: FragmentContentBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attach and detach follow the fragment's attachment, not its view, so the presenter
        // outlives view recreation.
        presenter.attach()
    }

    override fun onDetach() {
        presenter.detach()
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutInflater = LayoutInflater.from(context)
        // With a null parent the attach flag has no effect; the root is returned and added by the
        // fragment.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_content, null, true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each item reports its own span out of 3, so an item with spanSize 3 fills a row while
        // one with spanSize 1 takes a third of it.
        binding.recyclerView.layoutManager = GridLayoutManager(context, COLUMN_COUNT).also {
            it.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // This is only queried during layout, after the adapter has been set below.
                    val adapter = binding.recyclerView.adapter as WorkAdapter
                    return (adapter.viewModels[position] as AdapterItemViewModel).spanSize
                }
            })
        }

        val itemMargin = resources.getDimensionPixelOffset(R.dimen.work_item_margin)
        binding.recyclerView.addItemDecoration(GridInnerItemDecoration(COLUMN_COUNT, itemMargin))

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                // GridLayoutManager extends LinearLayoutManager, so the grid passes this check.
                if (layoutManager !is LinearLayoutManager) {
                    return
                }
                val adapter = binding.recyclerView.adapter as WorkAdapter
                // Request the next page once the last visible item is within 10 items of the end
                if (adapter.viewModels.size > layoutManager.findLastVisibleItemPosition() + 10) {
                    return
                }
                // With 50 items, this runs once the last visible position reaches 40, and again on
                // every later scroll event near the end.
                presenter.loadNext()
            }
        })

        val adapter = WorkAdapter(viewLifecycleOwner)
        adapter.itemClickListener = { position: Int ->
            presenter.itemClicked(position)
        }
        adapter.carouselItemClickListener = { carouselItem: CarouseItemViewModel -> presenter.carouselItemClicked(carouselItem) }
        adapter.carouselItemByNameClickListener = { carouselItem: CarouseItemViewModel ->
            presenter.carouselItemByNameClickListener(carouselItem)
        }
        adapter.likeImageViewClickListener = { adapterPosition: Int ->
            presenter.likeButtonClicked(adapterPosition)
        }
        adapter.anniversaryItemClickListener = {
            presenter.carouselAnniversaryItemClicked()
        }

        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is hidden at once rather than when the reload finishes.
            binding.refreshLayout.isRefreshing = false
            presenter.reload()
        }

        // Observers are bound to the view lifecycle so they stop when the view is destroyed and
        // are registered again when it is recreated.
        viewModel.items.observe(viewLifecycleOwner, Observer { list ->
            val workAdapter = binding.recyclerView.adapter as WorkAdapter
            workAdapter.setViewModels(list)
        })
        viewModel.infoViewType.observe(viewLifecycleOwner, Observer { type -> binding.infoView.setType(type) })

        // This runs on each view creation, including a return from the back stack, so the list is
        // fetched again every time.
        presenter.reload()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results from the work detail request that carry data are handled. The
        // "work" extra must be present, because the !! throws otherwise.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_WORK_DETAIL && data != null) {
            val work = data.getParcelableExtra<NorlaliaWork>("work")
            presenter.removeItem(work!!.id)
        }
    }

    override fun showWorkDetail(work: NorlaliaWork, source: Source) {
        val intent = WorkDetailActivity.createIntent(requireContext(), WorkDetailParam(work, source))
        // The result comes back through onActivityResult, where the returned work is removed from
        // the list.
        startActivityForResult(intent, REQUEST_CODE_WORK_DETAIL)
    }

    override fun showUserDetail(userId: Int) {
        val intent = LoadUserActivity.createIntent(requireContext(), userId)
        startActivity(intent)
    }

    override fun showWeb(url: String) {
        val intent = HandleUrlActivity.createIntent(requireContext(), url)
        startActivity(intent)
    }

    override fun showAnniversary() {
        val intent = AnniversaryActivity.createIntent(requireContext())
        startActivity(intent)
    }

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    companion object {

        private const val BUNDLE_KEY_WORKS_PARAM = "BUNDLE_KEY_WORKS_PARAM"
        private const val COLUMN_COUNT = 3
        private const val REQUEST_CODE_WORK_DETAIL = 6

        /**
         * Stores the param under the key that the presenter injection reads back from the
         * arguments.
         */
        fun createInstance(worksParam: WorksParam): WorksFragment {
            val fragment = WorksFragment()
            val arguments = Bundle()
            arguments.putParcelable(BUNDLE_KEY_WORKS_PARAM, worksParam)
            fragment.arguments = arguments
            return fragment
        }
    }
}
