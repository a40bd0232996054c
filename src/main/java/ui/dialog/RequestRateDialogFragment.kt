package ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import net.garvalor.norlalia.R

/**
 * Asks the user to rate the app. The positive button opens the store listing; the other one only
 * closes the dialog. RootActivity shows it once, from the third launch on.
 */
class RequestRateDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.request_rate_title)
            .setMessage(R.string.request_rate_message)
            .setPositiveButton(R.string.request_rate_positive) { _, _ ->
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=net.garvalor.norlalia")))
                } catch (e: ActivityNotFoundException) {
                    // No app on the device handles the store link; the dialog just closes.
                }
            }
            .setNegativeButton(R.string.request_rate_negative, null)
            .create()
    }
}
