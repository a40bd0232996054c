/*
 * Hosts the block confirmation as a full-screen dialog with a transparent theme, whose content is
 * the Compose `UserBlockPage`. It reads the source and the user from its arguments. It passes
 * itself in as the `UserBlockView`, so the presenter can show error toasts and close the dialog.
 */
package userblock

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import analytics.NorlaliaSource
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser

class UserBlockDialogFragment : DialogFragment(R.layout.dialog_fragment_menu), UserBlockView {
    /**
     * Both arguments are read lazily, on first use while the content is set. If a key is missing,
     * the cast yields null and `!!` throws.
     */
    private val source by lazy {
        NorlaliaSource::class.java.cast(requireArguments().getParcelable<Parcelable>("BUNDLE_KEY_SOURCE"))!!
    }
    private val user by lazy {
        NorlaliaUser::class.java.cast(requireArguments().getParcelable<Parcelable>("BUNDLE_KEY_USER"))!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.TransparentDialogTheme)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                UserBlockPage(source, user, this@UserBlockDialogFragment)
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Without this, the dialog window wraps its content instead of filling the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
