/*
 * Shows a ranked list of works in a two-column grid and hands all decisions to a presenter that
 * reports back through the view-input methods. onViewCreated binds the layout, sets up grid spans,
 * spacing and adapter click callbacks, then pushes each emission of the view model's items into
 * the adapter. Clicks reach the presenter as adapter positions, and it answers by calling
 * showWorkDetail, showUserDetail or showMessage. The presenter is resolved lazily on first use,
 * which needs the fragment's arguments to be set.
 */
package net.garvalor.norlalia.ui.work.ranking

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import analytics.NorlaliaSource
import net.garvalor.norlalia.databinding.FragmentRankingWorksBinding
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.sns.user.detail.UserDetailActivity
import net.garvalor.norlalia.sns.work.detail.WorkDetailActivity
import net.garvalor.norlalia.ui.work.common.toMainUser
import net.garvalor.norlalia.ui.work.common.toMainWork
import net.garvalor.norlalia.R

class RankingWorksFragment : Fragment(R.layout.fragment_ranking_works), RankingWorksViewInput {

    private val viewModel = RankingWorksViewModel()
    /**
     * Koin builds the presenter with this fragment, the shared view model and the ranking size.
     * requireArguments throws if the fragment was created without newInstance.
     */
    private val presenter: RankingWorksPresenter by inject { parametersOf(this, viewModel, requireArguments().getInt(BUNDLE_KEY_RANKING_SIZE)) }

    companion object {
        private const val BUNDLE_KEY_RANKING_SIZE = "BUNDLE_KEY_RANKING_SIZE"
        /**
         * Putting the size in the arguments bundle lets the framework restore it when it recreates
         * the fragment.
         */
        fun newInstance(rankingSize: Int) = RankingWorksFragment().apply {
            arguments = Bundle().apply { putInt(BUNDLE_KEY_RANKING_SIZE, rankingSize) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = DataBindingUtil.bind<FragmentRankingWorksBinding>(view)!!

        with(binding) {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@RankingWorksFragment.viewModel

            recyclerView.also {
                it.layoutManager = GridLayoutManager(context, 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Reads the adapter's current list, so a position must exist in
                            // viewModels when the layout asks for it. A span size of 2 makes an
                            // item fill a whole row.
                            return (binding.recyclerView.adapter as RankingWorkAdapter).viewModels[position].spanSize
                        }
                    }
                }

                // Half the item margin is the unit for the gaps below. For example, a 16px margin
                // gives margin 8 and 4px insets.
                val margin = resources.getDimensionPixelOffset(R.dimen.work_item_margin) / 2
                it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        super.getItemOffsets(outRect, view, parent, state)

                        val itemPos = parent.getChildAdapterPosition(view)

                        when (itemPos) {
                            // The first three positions get only an 8dp top gap. Position 2 also
                            // gets a bottom gap shortened by margin / 2.
                            0, 1 -> outRect.top = dp(8)
                            2 -> {
                                outRect.top = dp(8)
                                outRect.bottom = dp(8) - margin / 2
                            }
                            else -> {
                                if (itemPos < 29) {
                                    // For positions 3 to 28 the side inset depends on parity. With
                                    // margin 8, position 4 gets left 4 and right 0, and position 5
                                    // gets left 0 and right 4.
                                    outRect.left = if (itemPos % 2 == 0) margin / 2 else 0
                                    outRect.right = if (itemPos % 2 == 1) margin / 2 else 0
                                    outRect.top = margin / 2
                                    outRect.bottom = margin / 2
                                } else {
                                    // From position 29 on, every item gets equal insets on all
                                    // four sides.
                                    outRect.left = margin / 2
                                    outRect.right = margin / 2
                                    outRect.top = margin / 2
                                    outRect.bottom = margin / 2
                                }
                            }
                        }

                    }
                })

                // Each callback passes the adapter position to the presenter, which looks up the
                // matching work or user.
                it.adapter = RankingWorkAdapter(1f).also {
                    it.itemClickListener = { position, imageView ->
                        presenter.onClickItem(position, imageView)
                    }
                    it.likeImageViewClickListener = { position ->
                        presenter.onClickLikeButton(position)
                    }
                    it.profileClickListener = { position ->
                        presenter.onClickProfile(position)
                    }
                }
            }

            // The observer is tied to the view lifecycle, so it stops at onDestroyView. Each
            // emission replaces the adapter's whole list.
            this@RankingWorksFragment.viewModel.items.observe(viewLifecycleOwner, Observer { items ->
                (binding.recyclerView.adapter as RankingWorkAdapter).viewModels = items
            })
        }

        // Called last so the adapter and observer already exist when the presenter first publishes
        // items.
        presenter.onCreate()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroyView() {
        // The presenter is torn down before super so that it stops together with the view it was
        // started with in onViewCreated.
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun showWorkDetail(work: NorlaliaWork, imageView: ImageView) {
        // The shared-element name "image_view" must match the name used in the detail screen for
        // the image transition to run.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), imageView as View, "image_view")
        // Opens the detail screen with request code 6 and passes the transition options as the
        // start bundle.
        startActivityForResult(
            WorkDetailActivity.createIntent(requireContext(), work.toMainWork(), NorlaliaSource(null, 13)),
            6,
            options.toBundle()
        )
    }

    override fun showUserDetail(user: NorlaliaUser) {
        startActivity(UserDetailActivity.IntentFactory.createIntent(requireContext(), user.toMainUser(), NorlaliaSource(null, 13)))
    }

    override fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
