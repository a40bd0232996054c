/*
 * Full-screen dialog that hosts the Compose draw-size selection page and acts as its
 * SelectDrawSizeView. newInstance packs the default size and source into the arguments, and
 * onViewCreated reads them back when it builds SelectDrawSizePage. A size reported to
 * onSizeSelected goes to the listener found in onAttach, which checks the parent fragment first,
 * and then the dialog closes. The listener is cleared again in onDestroyView.
 */
package app.drawsize

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import analytics.NorlaliaSource
import androidx.compose.ui.platform.ComposeView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPDrawSize

class SelectDrawSizeDialogFragment :
    androidx.fragment.app.DialogFragment(R.layout.fragment_select_draw_size),
    SelectDrawSizeView {
    private var listener: DrawSizeSelectedListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener =
            parentFragment as? DrawSizeSelectedListener ?: context as? DrawSizeSelectedListener
    }

    override fun onDestroyView() {
        listener = null
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The Theme_AppCompat window is resized to fill the screen later, in onViewCreated.
        return Dialog(requireContext(), R.style.Theme_AppCompat)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // By this point onCreateDialog has already built the window. MATCH_PARENT in both
        // directions makes the dialog cover the screen.
        dialog?.window?.setWindowAnimations(R.style.DialogModalAnimation)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // The layout's root is the ComposeView.
        (view as ComposeView).apply {
            setContent {
                // Both arguments are asserted non-null, so a fragment created without newInstance
                // fails when this content composes.
                SelectDrawSizePage(
                    viewInput = this@SelectDrawSizeDialogFragment,
                    defaultDrawSize = requireArguments().getParcelable<DPDrawSize>("BUNDLE_KEY_DEFAULT_DRAW_SIZE")!!,
                    source = requireArguments().getParcelable<NorlaliaSource>("BUNDLE_KEY_PARAM")!!,
                    onClickNavigationBack = { dismiss() },
                )
            }
        }
    }

    /**
     * Notifies before dismissing; if no host implements the listener, the size is dropped and the
     * dialog still closes.
     */
    override fun onSizeSelected(drawSize: DPDrawSize) {
        listener?.onDrawSizeSelected(drawSize)
        dismiss()
    }

    override fun showError(message: String?) {
        // A null message falls back to the unknown_error string.
        Toast.makeText(requireContext(), message ?: getString(R.string.unknown_error), Toast.LENGTH_LONG).show()
    }

    companion object Factory {
        fun newInstance(
            defaultDrawSize: DPDrawSize,
            source: NorlaliaSource,
        ) = SelectDrawSizeDialogFragment().apply {
            arguments =
                Bundle().apply {
                    // These keys must match the ones read in onViewCreated.
                    putParcelable("BUNDLE_KEY_DEFAULT_DRAW_SIZE", defaultDrawSize)
                    putParcelable("BUNDLE_KEY_PARAM", source)
                }
        }
    }
}
