/*
 * Shows a scrolling list of palettes and acts as the view for an injected presenter. Item clicks,
 * the post button, pull-to-refresh and scrolling near the end of the list are all forwarded to the
 * presenter. The presenter calls back through the PalettesViewInput methods to show toasts,
 * dialogs and new activities. List items and the info view state arrive as LiveData from a
 * PalettesViewModel that this fragment creates and also hands to the presenter. Arguments must be
 * set through createInstance, because the param and the post-button flag are read from them when
 * the presenter is first resolved.
 */
package net.garvalor.norlalia.ui.palette

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.LazyThreadSafetyMode
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.databinding.FragmentContentBinding
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.model.api.NorlaliaPalette
import net.garvalor.norlalia.model.api.NorlaliaUser
import net.garvalor.norlalia.ui.common.CustomItemDecoration
import net.garvalor.norlalia.ui.palette.post.UploadPaletteActivity
import net.garvalor.norlalia.ui.palette.selectpostablepalette.SelectPostablePaletteDialogFragment
import net.garvalor.norlalia.ui.palette.selectpostablepalette.SelectPostablePaletteNavigator
import net.garvalor.norlalia.ui.user.detail.UserDetailActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class PalettesFragment : Fragment(R.layout.fragment_content), PalettesViewInput,
    SelectPostablePaletteNavigator {
    /**
     * Read on first access; the !! throws if the fragment was built without createInstance and no
     * param was stored.
     */
    private val palettesParam by lazy {
        requireArguments().getParcelable<PalettesParam>(BUNDLE_KEY_PALETTES_PARAM)!!
    }
    private val includePostButton by lazy {
        requireArguments().getBoolean(BUNDLE_KEY_INCLUDE_POST_BUTTON)
    }
    private val viewModel = PalettesViewModel()
    /**
     * Resolved from Koin on first use, with this fragment as the view plus the shared view model,
     * the param and the flag, so it cannot be used before arguments are attached.
     */
    internal val presenter by inject<PalettesPresenter>(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        parametersOf(
            this, viewModel, palettesParam, includePostButton
        )
    }

    /**
     * Touching presenter here resolves it if it was never used, which still needs the arguments.
     */
    override fun onDetach() {
        presenter.detach()
        super.onDetach()
    }

    @SuppressWarnings("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentContentBinding.bind(view)

        val recyclerView = binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@PalettesFragment.context)
            addItemDecoration(CustomItemDecoration(dp(8), 0, 0, 0, 0))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager !is LinearLayoutManager) return

                    // The cast relies on the PaletteAdapter that is set on this list further down
                    // in onViewCreated.
                    val adapter = binding.recyclerView.adapter as PaletteAdapter
                    val lastVisibleItemPos = layoutManager.findLastVisibleItemPosition()
                    // Paging starts once ten or fewer items lie past the last visible one. With 30
                    // items and last visible position 19, 30 > 29 returns early; at position 20,
                    // 30 > 30 is false and loadNext runs. It runs again on every scroll event
                    // inside that window, so loadNext can be called many times in a row.
                    if (adapter.viewModels.size > lastVisibleItemPos + 10) return

                    presenter.loadNext()
                }
            })
        }
        val adapter = PaletteAdapter(
            viewLifecycleOwner
        ).also {
            it.setOnClickPostPaletteButtonListener { presenter.postPaletteClicked() }
            it.itemClickListener = { p -> presenter.itemClicked(p) }
            it.setUserClickListener { u -> presenter.userClicked(u) }
            it.setReportMenuClickListener { p -> presenter.reportMenuClicked(p) }
            it.setDeleteMenuClickListener { p -> presenter.deleteMenuClicked(p) }
        }
        recyclerView.adapter = adapter

        binding.refreshLayout.apply {
            setOnRefreshListener {
                // The spinner is hidden at once rather than staying up while the reload runs.
                isRefreshing = false
                presenter.reload()
            }
        }

        // Each emitted list replaces the adapter's whole list.
        viewModel.items.observe(viewLifecycleOwner) { list ->
            val paletteAdapter = (binding.recyclerView.adapter as PaletteAdapter)
            paletteAdapter.viewModels = list
        }
        viewModel.infoViewType.observe(viewLifecycleOwner) {
            binding.infoView.setType(it)
        }

        // 初回読み込み
        presenter.reload()
    }

    override fun showUserDetail(user: NorlaliaUser, source: Source) {
        startActivity(UserDetailActivity.createIntent(requireContext(), user, source))
    }

    override fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    override fun showReportDialog(palette: NorlaliaPalette) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.report_reason)
        // which is the index into this array: 0 obscene, 1 grotesque, 2 made by other users. With
        // -1 nothing starts checked, and tapping a reason reports it and closes the dialog without
        // any confirm step.
        builder.setSingleChoiceItems(
            arrayOf(
                getString(R.string.report_obscene),
                getString(R.string.report_grotesque),
                getString(R.string.report_made_by_other_users)
            ), -1
        ) { di, which ->
            presenter.onSelectReportItem(palette, which)
            di.dismiss()
        }
        // Cancel only closes the dialog; nothing is reported.
        builder.setNegativeButton(android.R.string.cancel) { _, _ -> }
        builder.create().show()
    }

    override fun showConfirmDeletionDialog(palette: NorlaliaPalette) {
        // Deletion is only requested after OK, and the title includes the palette's name.
        AlertDialog.Builder(context)
            .setTitle(getString(R.string.delete_palette_title, palette.title))
            .setMessage(R.string.delete_palette_message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                presenter.onPositiveButtonClickConfirmDeletionDialog(palette)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun showSelectPalette() {
        // Shown in the child fragment manager so it is tied to this fragment rather than the
        // activity.
        SelectPostablePaletteDialogFragment.createInstance()
            .show(childFragmentManager, "SelectPaletteDialogFragment")
    }

    override fun showUploadPalette(palette: Palette) {
        val intent = UploadPaletteActivity.createIntent(requireContext(), palette)
        startActivity(intent)
    }

    companion object {
        private const val BUNDLE_KEY_PALETTES_PARAM = "BUNDLE_KEY_PALETTES_PARAM"
        private const val BUNDLE_KEY_INCLUDE_POST_BUTTON = "BUNDLE_KEY_INCLUDE_POST_BUTTON"

        /**
         * The post button is left out unless the caller passes true.
         */
        fun createInstance(
            param: PalettesParam,
            includePostButton: Boolean = false
        ): PalettesFragment {
            val fragment = PalettesFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(BUNDLE_KEY_PALETTES_PARAM, param)
                putBoolean(BUNDLE_KEY_INCLUDE_POST_BUTTON, includePostButton)
            }
            return fragment
        }
    }
}
