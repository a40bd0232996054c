/*
 * Shows the upload guide as a Compose page inside a themed dialog and passes the post button press
 * to a listener. The listener is found in onAttach and cleared in onDetach. Both buttons close the
 * dialog even if state was already saved. The window width is set once the view exists.
 */
package net.garvalor.norlalia.ui.work.post

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import net.garvalor.norlalia.R
import net.garvalor.norlalia.extension.dp

class UploadGuideDialogFragment : DialogFragment() {

    private var listener: UploadGuideDialogFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is checked before the parent fragment. If neither implements the
        // interface, the listener stays null and pressing post only closes the dialog.
        listener = (context as? UploadGuideDialogFragmentListener)
            ?: (parentFragment as? UploadGuideDialogFragmentListener)
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.Theme_AppCompat_Dialog)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = ComposeView(requireContext()).apply {
        setContent {
            UploadGuidePage(
                onClickCancel = this@UploadGuideDialogFragment::dismissAllowingStateLoss,
                onClickPost = {
                    listener?.onClickPostUploadGuideDialogFragmentListener()
                    dismissAllowingStateLoss()
                },
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Screen width minus a 40dp margin
        dialog?.window?.setLayout(
            resources.displayMetrics.widthPixels - dp(40),
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    companion object {
        const val TAG = "UploadGuideFragment"
        fun createInstance() = UploadGuideDialogFragment()
    }
}
