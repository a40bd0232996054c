/*
 * Shows the nickname dialog by hosting NicknameScreen in a ComposeView, with the fragment as the
 * screen's view and its dismiss as the close callback; errors from the screen appear as short
 * toasts.
 */
package app.nickname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment

class NicknameDialogFragment : DialogFragment(), NicknameView {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { NicknameScreen(this@NicknameDialogFragment, this@NicknameDialogFragment::dismiss) }
        }
    }

    override fun showError(message: String) =
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
