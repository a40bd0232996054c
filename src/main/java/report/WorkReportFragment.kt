/*
 * Hosts the report page as a full-screen dialog and acts as the WorkReportView that the page's
 * view model talks to. onCreateView builds a ComposeView whose content is WorkReportPage, given
 * this fragment and the work id from its arguments. showMessage becomes a long Toast, and close
 * dismisses the dialog.
 */
package report

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import net.garvalor.norlalia.R

class WorkReportFragment : DialogFragment(), WorkReportView {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // requireArguments throws if the fragment has no arguments, and a missing key
                // makes getInt return 0.
                WorkReportPage(this@WorkReportFragment, requireArguments().getInt("BUNDLE_KEY_WORK_ID"))
            }
        }
    }

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun close() {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The dialog window exists by now, so here it is stretched to fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.TransparentDialogTheme)
    }
}
