/*
 * DialogFragment that hosts the Compose export size dialog and serves as its SaveImageView. The
 * arguments set by newInstance are read lazily on first use. A chosen scale goes to the
 * SaveSizeListener found on attach, along with the drawing id and key, and onSaveFinished closes
 * the dialog.
 */
package savesize

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import net.garvalor.norlalia.common.model.application.DPDrawSize

class SelectSaveImageSizeFragment : DialogFragment(), SaveImageView {
    private val title: String by lazy {
        // Because of !!, a null title passed to newInstance only throws on first read, inside
        // composition, not when the fragment is created.
        requireArguments().getString("BUNDLE_KEY_TITLE")!!
    }
    private val drawId: Int by lazy {
        requireArguments().getInt("BUNDLE_KEY_DRAW_ID")
    }
    private val drawSize: DPDrawSize by lazy {
        requireArguments().getParcelable<DPDrawSize>("BUNDLE_KEY_DRAW_SIZE")!!
    }
    private val key: String by lazy {
        // Like the title, a null key given to newInstance fails here, when showExportScale first
        // reads it.
        requireArguments().getString("BUNDLE_KEY_KEY")!!
    }
    var listener: SaveSizeListener? = null

    override fun showExportScale(exportScale: Int) {
        // With no listener attached or assigned, the selection is silently dropped.
        listener?.onSaveSizeSelected(exportScale, drawId, key)
    }

    override fun onSaveFinished() {
        // Allowing state loss lets the dismiss go through even after the host has saved its state.
        dismissAllowingStateLoss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prefer the parent fragment as listener, fall back to the host context.
        listener = parentFragment as? SaveSizeListener ?: context as? SaveSizeListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view tree's lifecycle, which in turn runs the
            // presenter's onDispose through the dialog's effect.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SelectSaveImageSizeDialog(
                    this@SelectSaveImageSizeFragment,
                    title,
                    drawSize,
                    DismissFragmentAction(this@SelectSaveImageSizeFragment)
                )
            }
        }
    }

    override fun onDetach() {
        // Cleared so the fragment keeps no reference to its parent or activity after detaching.
        listener = null
        super.onDetach()
    }

    companion object {
        fun newInstance(
            title: String?,
            drawId: Int,
            drawSize: DPDrawSize,
            key: String?
        ): SelectSaveImageSizeFragment {
            return SelectSaveImageSizeFragment().apply {
                // These keys must match the ones read by the lazy properties above. A mismatch
                // surfaces as a null failure on first read.
                arguments = bundleOf(
                    "BUNDLE_KEY_TITLE" to title,
                    "BUNDLE_KEY_DRAW_ID" to drawId,
                    "BUNDLE_KEY_DRAW_SIZE" to drawSize,
                    "BUNDLE_KEY_KEY" to key
                )
            }
        }
    }
}
