/*
 * Full-screen dialog that lists palettes so the user can pick, rename or delete one. The fragment
 * is the view: it builds the list, turns adapter clicks into presenter calls and shows dialogs and
 * toasts, while the injected presenter loads pages and performs renames. Items flow from the
 * presenter into the shared view model, whose LiveData the fragment observes to refill the
 * adapter. A chosen palette goes to the parent fragment or host activity, then the dialog
 * dismisses itself.
 */
package palette

import analytics.NorlaliaSource
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding4.RecyclerAdsBinding
import app.palette.list.PaletteAdapter
import app.ui.dpToPxIntFragment
import textfield.onClick
import net.garvalor.norlalia.R
import net.garvalor.norlalia.service.localdata.Palette
import net.garvalor.norlalia.viewcommon.view.InputDialogCallback
import net.garvalor.norlalia.viewcommon.view.SpacingItemDecoration
import net.garvalor.norlalia.viewcommon.view.TextInputDialog
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class SelectPaletteDialogFragment : DialogFragment(R.layout.dialog_fragment_select_palette),
    SelectPaletteView {

    /**
     * Set in onAttach; when null, a selection still dismisses the dialog but reaches no one.
     */
    var listener: PaletteSelectListener? = null

    /**
     * Bound in onViewCreated; the scroll listener and the items observer dereference it with !!.
     */
    var binding: RecyclerAdsBinding? = null

    /**
     * Passed to the presenter through injection, so both sides share the same items and
     * ad-visibility state.
     */
    val viewModel = AdsViewModel(null)

    /**
     * Resolved lazily. The first access throws unless the arguments hold a NorlaliaSource under
     * BUNDLE_KEY_SOURCE.
     */
    val presenter: SelectPalettePresenter by inject {
        parametersOf(
            this,
            viewModel,
            requireArguments().getParcelable<NorlaliaSource>("BUNDLE_KEY_SOURCE")!!
        )
    }

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): Dialog {
        // A plain Dialog with the AppCompat theme; its content is the layout given to the
        // DialogFragment constructor.
        return Dialog(requireContext(), R.style.Theme_AppCompat)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment that implements the listener takes precedence over the activity.
        listener = parentFragment as? PaletteSelectListener ?: context as? PaletteSelectListener

        // This is the first access to presenter, so injection happens here and the source argument
        // must already be set.
        presenter.trackScreen()
        presenter.updateViewAd()
    }

    override fun onDestroyView() {
        // Clearing the disposables before the view goes away stops pending loads and renames from
        // reaching a destroyed view.
        presenter.disconnectRx()
        super.onDestroyView()
    }

    // View初期化
    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.DialogModalAnimation)
        // Both dimensions are MATCH_PARENT, so the dialog window fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding = androidx.databinding.DataBindingUtil.bind(view)
        // With the view lifecycle as owner, bound LiveData updates only while the view exists.
        binding!!.setLifecycleOwner(viewLifecycleOwner)
        binding!!.setViewModel(viewModel)

        binding!!.recyclerView.apply {
            val layoutManager = LinearLayoutManager(requireContext())
            setLayoutManager(layoutManager)

            // 8 dp of spacing, converted to pixels for the decoration.
            val spaceSize = this@SelectPaletteDialogFragment.dpToPxIntFragment(8)
            val spacingItemDecoration = SpacingItemDecoration(spaceSize, 0, 0)
            addItemDecoration(spacingItemDecoration)

            // ページング
            addOnScrollListener(PalettePagingScrollListener((this@SelectPaletteDialogFragment)))

            val adapter = PaletteAdapter(this@SelectPaletteDialogFragment)

            // The adapter's id is converted to Int to match Palette.id; an id with no loaded
            // palette is ignored.
            adapter.onItemClick = { id ->
                presenter.palettes.find { it.id == id.toInt() }?.let {
                    // Usage is recorded and tracked before selectPalette dismisses the dialog.
                    presenter.paletteCache.markUsed(it.id!!)
                    presenter.trackEvent(PaletteSelectedEvent(presenter.source))
                    presenter.viewInput.selectPalette(it)
                }
            }

            // The secondary click only asks for confirmation; deletion happens in
            // ConfirmDeleteListener once OK is pressed.
            adapter.onSecondaryItemClick = { id ->
                presenter.palettes.find { it.id == id.toInt() }?.let {
                    presenter.viewInput.confirmDelete(it)
                }
            }

            adapter.onMenuItemClick = { id ->
                presenter.palettes.find { it.id == id.toInt() }?.let {
                    presenter.viewInput.showRenameDialog(it.id!!, it.title)
                }
            }

            setAdapter(adapter)
        }


        binding!!.closeImage.onClick {
            presenter.viewInput.close()
        }

        // Every emission replaces the adapter's whole list, and null is shown as empty.
        viewModel.items.observe(viewLifecycleOwner) {
            val ad = binding!!.recyclerView.adapter as? PaletteAdapter ?: return@observe
            ad.setItems(it ?: emptyList())
        }

        // 最新を取得
        presenter.refresh()
    }

    // 選択
    override fun selectPalette(palette: Palette) {
        // The listener is told before dismiss, while the fragment is still attached.
        listener?.onPaletteSelected(palette)
        dismiss()
    }

    override fun showRenameDialog(paletteId: Int, currentTitle: String) {
        val context = requireContext()
        val title = getString(R.string.rename_title)
        // Empty or too-long input only shows a toast; confirmed text goes to the presenter, and
        // cancel does nothing.
        TextInputDialog.show(
            context,
            title,
            currentTitle,
            object : InputDialogCallback {
                override fun onEmptyInput() {
                    Toast.makeText(requireContext(), getString(R.string.title_error_length_zero), Toast.LENGTH_LONG).show()
                }

                override fun onConfirm(text: String) {
                    // The presenter changes the local title only after the update succeeds.
                    presenter.rename(id = paletteId, newTitle = text)
                }

                override fun onTooLong() {
                    Toast.makeText(requireContext(), getString(R.string.title_error_length_over), Toast.LENGTH_LONG).show()
                }

                override fun cancel() {}
            },
        )
    }

    override fun confirmDelete(palette: Palette) {
        // The title string is formatted with the palette's title.
        AlertDialog.Builder(requireContext())
            .setTitle(requireContext().getString(R.string.delete_palette_title, palette.title))
            .setMessage(getString(R.string.delete_palette_message))
            .setPositiveButton(
                android.R.string.ok,
                ConfirmDeleteListener(this, palette),
            )
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun close() {
        dismiss()
    }

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val ZERO = 0
    }
}
