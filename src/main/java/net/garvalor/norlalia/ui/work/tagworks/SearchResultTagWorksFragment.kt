/*
 * Shows the works for one tag in a three-column grid and forwards every user action to a
 * presenter. The presenter is built from this fragment, a WorksViewModel and the tag read from the
 * arguments. The presenter writes the list items and the info-view state into the view model, and
 * the fragment observes both and passes them to the adapter and the info view. Item, like and
 * follow clicks, pull-to-refresh and scrolling near the end all go to the presenter. The presenter
 * is attached in onViewCreated before the first reload and detached in onDestroyView. A work that
 * returns OK from the detail screen is removed by id.
 */
package net.garvalor.norlalia.ui.work.tagworks

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.databinding.FragmentContentBinding
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.ui.work.GridInnerItemDecoration
import net.garvalor.norlalia.ui.work.WorksViewModel
import net.garvalor.norlalia.ui.work.detail.WorkDetailActivity
import net.garvalor.norlalia.ui.work.detail.WorkDetailParam
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Argument key that createInstance writes the tag under and the presenter injection reads back.
 */
private const val BUNDLE_KEY_TAG = "BUNDLE_KEY_TAG"

class SearchResultTagWorksFragment : Fragment(R.layout.fragment_content),
    SearchResultTagWorksViewInput {

    private val viewModel = WorksViewModel()
    /**
     * Resolved lazily on first use, which is attach in onViewCreated, so the arguments must
     * already be set; requireArguments throws if the fragment was not created with its arguments.
     */
    private val presenter: SearchResultTagWorksPresenter by inject {
        parametersOf(
            this,
            viewModel,
            requireArguments().getString(BUNDLE_KEY_TAG)
        )
    }
    /**
     * Registered as a property initializer, so it exists before the fragment starts, as the
     * Activity Result API requires. Only a RESULT_OK that carries a "work" parcelable removes that
     * work from the list; any other result is ignored.
     */
    private val workDetailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val work = result.data?.getParcelableExtra<NorlaliaWork>("work")
            if (work != null) {
                presenter.removeItem(work.id)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach()
        val binding = FragmentContentBinding.bind(view)
        binding.apply {
            recyclerView.apply {
                // Each item's spanSize decides its width out of 3: an item with 3, like the tag
                // header default, fills a row, and one with 1 takes one column.
                layoutManager = GridLayoutManager(this@SearchResultTagWorksFragment.context, 3).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            val adapter =
                                binding.recyclerView.adapter as SearchResultTagWorksAdapter
                            // The adapter is set further down in this same block, before any
                            // layout pass asks for span sizes, so this cast finds it.
                            return adapter.currentList[position].spanSize
                        }
                    }
                }
                // The column count passed here must stay equal to the grid's span count of 3.
                addItemDecoration(
                    GridInnerItemDecoration(
                        3,
                        this@SearchResultTagWorksFragment.resources.getDimensionPixelOffset(R.dimen.work_item_margin)
                    )
                )
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        // Load the next page once the last visible item is within 10 of the end.
                        (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                            val adapter =
                                binding.recyclerView.adapter as SearchResultTagWorksAdapter
                            // GridLayoutManager is a LinearLayoutManager, so the cast above
                            // succeeds. With 40 items and last visible position 30, 40 <= 40 loads
                            // the next page; at position 29, 40 <= 39 does not. Every scroll event
                            // past that point calls loadNext again.
                            if (adapter.itemCount <= layoutManager.findLastVisibleItemPosition() + 10) {
                                presenter.loadNext()
                            }
                        }
                    }
                })
                // The view lifecycle owner lets the holders' bound LiveData stop updating when
                // this view is destroyed.
                adapter = SearchResultTagWorksAdapter(viewLifecycleOwner).apply {
                    itemClickListener = { presenter.itemClick(it) }
                    likeImageViewClickListener = { presenter.likeButtonClicked(it) }
                    followTagTextClickListener = { presenter.tagFollowClick() }
                }
            }
            refreshLayout.setOnRefreshListener {
                // The refresh spinner is cleared at once instead of waiting for the reload to
                // finish.
                refreshLayout.isRefreshing = false
                presenter.reload()
            }
        }

        // Observers are tied to the view lifecycle, so a recreated view gets fresh observers and
        // the old ones stop.
        viewModel.items.observe(viewLifecycleOwner) {
            (binding.recyclerView.adapter as SearchResultTagWorksAdapter).submitList(
                it
            )
        }
        viewModel.infoViewType.observe(viewLifecycleOwner) {
            binding.infoView.setType(it)
        }

        // Initial load; it runs after attach so the presenter is ready.
        presenter.reload()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with attach in onViewCreated.
        presenter.detach()
    }

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * Launched through workDetailLauncher so the detail screen's result reaches the removal
     * callback above.
     */
    override fun navigateToWorkDetail(work: NorlaliaWork) {
        workDetailLauncher.launch(
            WorkDetailActivity.createIntent(
                requireContext(),
                WorkDetailParam(work, Source(ScreenName.APP_NOTIFICATION))
            )
        )
    }

    companion object {
        /**
         * Builds the fragment with the tag stored under BUNDLE_KEY_TAG, which the presenter
         * injection reads back.
         */
        fun createInstance(tag: String) =
            SearchResultTagWorksFragment().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_KEY_TAG, tag)
                }
            }
    }

}
