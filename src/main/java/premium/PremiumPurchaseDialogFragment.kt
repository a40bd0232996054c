/*
 * Shows the premium purchase page as a full-screen Compose dialog and relays its callbacks to
 * whichever activity or parent fragment implements PremiumPurchaseDialogHost. The host is set in
 * onAttach and cleared in onDestroyView, and every call on it is null-safe, so callbacks with no
 * host are dropped.
 */
package premium

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import net.garvalor.norlalia.R

class PremiumPurchaseDialogFragment : DialogFragment(), PremiumPurchaseDialogListener {
    /**
     * Throws if the arguments lack the price key; it is first read when the page composes.
     */
    private val priceText by lazy { requireArguments().getString("BUNDLE_KEY_PRICE")!! }

    private var host: PremiumPurchaseDialogHost? = null

    /**
     * Listener callback, a separate overload from DialogFragment.onCancel(DialogInterface); it
     * reports a cancellation to the host.
     */
    override fun onCancel() {
        host?.onCancelled()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prefers the activity and falls back to the parent fragment; stays null if neither
        // implements the host interface.
        host = (context as? PremiumPurchaseDialogHost)
            ?: (parentFragment as? PremiumPurchaseDialogHost)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PremiumPurchaseDialogPage(priceText, this@PremiumPurchaseDialogFragment)
            }
        }
    }

    override fun onDestroyView() {
        host = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs once the dialog window exists, stretching it to fill the screen with a transparent
        // background.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onPurchase() {
        host?.onPurchased()
    }

    override fun close() {
        // Closes by popping the parent fragment manager's back stack.
        parentFragmentManager.popBackStack()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.Theme_AppCompat_Dialog)
}
