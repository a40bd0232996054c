/*
 * Shows a full-screen dialog that hosts a Compose page for picking a draw. The title, default draw
 * type and selectable flag are written into the arguments by SelectDrawDialogFactory and read
 * lazily, then passed with the fragment itself, as navigator, to SelectDrawPage. Picking a draw
 * sends it, with this fragment's tag, to the listener found on attach, then dismisses the dialog.
 */
package app.drawlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawType

class SelectDrawDialogFragment : DialogFragment(), SelectDrawNavigator {

    companion object {
        private val BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE"
        private val BUNDLE_KEY_DEFAULT_DRAW_TYPE = "BUNDLE_KEY_DEFAULT_DRAW_TYPE"
        private val BUNDLE_KEY_SELECTABLE_DRAW_TYPE = "BUNDLE_KEY_SELECTABLE_DRAW_TYPE"

    }

    /**
     * Arguments must come from newInstance; the first read throws if no title string was stored.
     */
    private val title: String by lazy { requireArguments().getString(BUNDLE_KEY_TITLE)!! }

    private val defaultDrawType: DrawType by lazy {
        DrawType::class.java.cast(requireArguments().getSerializable(BUNDLE_KEY_DEFAULT_DRAW_TYPE))!!
    }

    private val selectable: Boolean by lazy { requireArguments().getBoolean(BUNDLE_KEY_SELECTABLE_DRAW_TYPE) }

    private var listener: SelectDrawListener? = null

    override fun onAttach(context: Context) {
        // Whichever matches first is used, so a host activity implementing SelectDrawListener
        // hides a listening parent fragment.
        super.onAttach(context)
        // The host activity is preferred; otherwise the parent fragment receives the result
        listener = context as? SelectDrawListener ?: parentFragment as? SelectDrawListener
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SelectDrawPage(title, defaultDrawType, selectable, this@SelectDrawDialogFragment)
            }
        }
    }

    override fun onDetach() {
        // Cleared so a draw picked after detach is not sent to a host that is gone.
        listener = null
        super.onDetach()
    }

    override fun close() {
        dismiss()
    }

    override fun openDraw(draw: Draw) {
        // The tag lets the listener tell dialogs apart; with no listener the pick is dropped, but
        // the dialog still closes.
        listener?.onDrawSelected(draw, tag)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The dialog window exists by now, so this is where it is stretched to fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    object SelectDrawDialogFactory {
        fun newInstance(title: String?,
                        defaultDrawType: DrawType,
                        selectable: Boolean
        ): SelectDrawDialogFragment {
            val fragment = SelectDrawDialogFragment()
            val bundle = Bundle()
            bundle.putString(BUNDLE_KEY_TITLE, title)
            bundle.putSerializable(BUNDLE_KEY_DEFAULT_DRAW_TYPE, defaultDrawType)
            bundle.putBoolean(BUNDLE_KEY_SELECTABLE_DRAW_TYPE, selectable)
            fragment.arguments = bundle
            return fragment
        }
    }
}
