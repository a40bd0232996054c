/*
 * Hosts the mute confirmation as a full-screen dialog whose content is a Compose page. It reads
 * the source and user from its arguments and passes itself to the page as the UserMuteView, so the
 * presenter can dismiss it or show toasts.
 */
package usermute

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import analytics.NorlaliaSource
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser

class UserMuteDialogFragment : DialogFragment(R.layout.dialog_fragment_menu),
                               UserMuteView {

  /**
   * Both arguments must be present before first access, or the non-null assertion throws.
   */
  private val source by lazy {
    requireArguments().getParcelable<NorlaliaSource>(BUNDLE_KEY_SOURCE) !!
  }
  private val user by lazy {
    requireArguments().getParcelable<NorlaliaUser>(BUNDLE_KEY_USER) !!
  }

  companion object {

    const val BUNDLE_KEY_SOURCE = "BUNDLE_KEY_SOURCE"
    const val BUNDLE_KEY_USER = "BUNDLE_KEY_USER"
  }

  override fun onCreateView(inflater: LayoutInflater,
                            container: ViewGroup?,
                            savedInstanceState: Bundle?): View {
    return ComposeView(requireContext()).also {
      it.setContent {
        // Passing this lets the presenter call back into this fragment through UserMuteView.
        UserMutePage(source, user, this)
      }
    }
  }

  override fun showMessage(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Stretches the dialog window so the Compose content can cover the whole screen.
    dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
  }

  @Override
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    //  背景を透過させる
    return Dialog(requireContext(), R.style.TransparentDialogTheme)
  }
}
