/*
 * Shows the user's saved palettes in a paged list and sends every tap to a presenter, which
 * replies through the View and Navigator methods this fragment implements. The presenter is
 * injected with this fragment twice and with a view model created here. The fragment observes that
 * view model's items and pushes each new list into the adapter. The presenter is attached in
 * onAttach, detached in onDetach, reloaded on each onResume and asked for more rows by a scroll
 * listener, while dialog callbacks send renames and deletions back to it.
 */
package net.garvalor.norlalia.ui.draw.dorsavan

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.databinding.FragmentDorsaVanBinding
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.ui.common.CustomItemDecoration
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity
import net.garvalor.norlalia.ui.draw.create.SelectCanvasSizeContract
import net.garvalor.norlalia.ui.draw.create.SelectDrawSizeDialogFragment
import net.garvalor.norlalia.ui.draw.create.SelectDrawSizeParam
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType
import net.garvalor.norlalia.ui.palette.post.UploadPaletteActivity
import net.garvalor.norlalia.ui.user.detail.loading.LoadUserActivity
import net.garvalor.norlalia.util.DialogUtils
import net.garvalor.norlalia.util.TextDialogListener
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class MyPalettesFragment : Fragment(), MyPalettesContract.View, MyPalettesContract.Navigator, SelectCanvasSizeContract.Navigator {

    /**
     * Created along with the fragment and passed to the presenter, so the presenter and the
     * fragment's observer work on the same instance.
     */
    private val viewModel = MyPalettesViewModel()
    /**
     * Koin's inject is lazy, so the presenter is first built when onAttach calls attach on it.
     */
    private val presenter: MyPalettesPresenter by inject { parametersOf(this, this, viewModel) }

    private lateinit var binding: FragmentDorsaVanBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attached before any view exists; onDetach detaches it before calling super, so the two
        // calls bracket the fragment's attachment.
        presenter.attach()
    }

    override fun onDetach() {
        presenter.detach()
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Kept in a field because the scroll listener and the items observer read the adapter
        // through it later.
        binding = DataBindingUtil.inflate<FragmentDorsaVanBinding>(LayoutInflater.from(context), R.layout.fragment_my_palette, null, true).apply {

            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.addItemDecoration(CustomItemDecoration(dp(8)))
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // If the layout manager is not a LinearLayoutManager, the listener does
                    // nothing.
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

                    // Load the next page once the last visible item is within 10 of the end
                    val rlLayoutManager = binding.recyclerView.adapter as DorsaVanAdapter
                    // With 30 items and the last visible position at 15, 30 > 25, so it returns.
                    // At position 20, 30 > 30 is false and loadNext runs. This check runs on every
                    // scroll callback, so loadNext can be called many times while near the end.
                    if (rlLayoutManager.viewModels.size > layoutManager.findLastVisibleItemPosition() + 10) return
                    presenter.loadNext()
                }
            })

            // The scroll listener above casts this adapter, so it must stay a DorsaVanAdapter.
            recyclerView.adapter = DorsaVanAdapter(viewLifecycleOwner).apply {
                // Each listener only hands the clicked item to the presenter, which decides what
                // to show.
                itemClickListener = { presenter.itemClicked(it) }
                userClickListener = { presenter.userClicked(it) }
                renameTitleButtonClickListener = { presenter.renameTitleButtonClicked(it) }
                postButtonClickListener = { presenter.postButtonClicked(it) }
                deleteButtonClickListener = { presenter.deleteButtonClicked(it) }
            }
        }

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed. Each emission
        // replaces the adapter's whole list.
        viewModel.items.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            (binding.recyclerView.adapter as DorsaVanAdapter).viewModels = it
        })

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the draw, upload or user screens, so the
        // list is loaded again each time.
        presenter.reload()
    }

    override fun showPostPalette(palette: Palette) {
        startActivity(UploadPaletteActivity.createIntent(requireContext(), palette))
    }

    override fun showUser(userId: Int) {
        startActivity(LoadUserActivity.createIntent(requireContext(), userId))
    }

    override fun showSetupNewCanvas(palette: Palette) {
        // Tags the request with the MY_PALETTES screen as its source and passes the chosen palette
        // through.
        val param = SelectDrawSizeParam(DrawType.CANVAS, Source(ScreenName.MY_PALETTES), palette)
        SelectDrawSizeDialogFragment.createInstance(param, false).show(childFragmentManager, "SelectDrawSizeDialogFragment")
    }

    override fun showDeleteConfirmationDialog(id: Int, title: String) {
        // Only OK deletes the palette. Cancel has no listener and just closes the dialog.
        AlertDialog.Builder(activity)
                .setTitle(String.format(getString(R.string.pallet_delete_title), title))
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    presenter.deletePalette(id)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }

    override fun showChangeTitleDialog(paletteId: Int, currentTitle: String) {
        // ok sends the new text to the presenter. The empty and too-long callbacks only show a
        // toast, so the title stays unchanged.
        DialogUtils.showTitleEditDialog(
                requireContext(),
                getString(R.string.rename_title),
                currentTitle,
                object : TextDialogListener {

                    override fun ok(text: String) {
                        presenter.updateTitle(paletteId, text)
                    }

                    override fun emptyCharacter() {
                        Toast.makeText(activity, getString(R.string.title_error_length_zero), Toast.LENGTH_LONG).show()
                    }

                    override fun exceededCharacters() {
                        Toast.makeText(activity, getString(R.string.title_error_length_over), Toast.LENGTH_LONG).show()
                    }

                    override fun cancel() = Unit
                }
        )
    }

    override fun showDraw(draw: Draw) {
        startActivity(DrawActivity.createIntent(requireContext(), draw))
    }

    /**
     * Does nothing, so a call to it has no effect on this screen.
     */
    override fun showSelectPalette(drawType: DrawType, source: Source, width: Int, height: Int, userEventId: Int, tag: String, tortaNorId: Int, odaiId: Int) = Unit
}
