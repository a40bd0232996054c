package snackbar

import android.view.View
import com.google.android.material.snackbar.Snackbar

class SnackbarHelper {
    companion object {
        /**
         * Shows text in a long snackbar on the given view; with no view there is nowhere to show it.
         */
        @JvmStatic
        fun show(view: View?, text: String) {
            view ?: return
            Snackbar.make(view, text, Snackbar.LENGTH_LONG).show()
        }
    }
}
