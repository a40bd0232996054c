/*
 * Hosts the Compose change-email page, passing itself as the navigator together with a finish
 * callback. The navigator methods only show toasts: success in onBack, and an error message or a
 * fallback in showError.
 */
package net.garvalor.norlalia.sns.me.changeemail

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.remember
import changeemail.ChangeEmailNavigator
import changeemail.ChangeEmailPage
import net.garvalor.norlalia.R

class ChangeEmailActivity : AppCompatActivity(), ChangeEmailNavigator {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Keyed on the activity, so recompositions reuse the same FinishEmailFunction.
            val rememberedFinish = remember(this) {
                FinishEmailFunction(this)
            }
            ChangeEmailPage(this, rememberedFinish)
        }
    }

    override fun onBack() {
        // This shows the success toast but does not close the screen; only the finish callback
        // does that.
        Toast.makeText(this, getString(R.string.email_address_change_successful), Toast.LENGTH_LONG).show()
    }

    override fun showError(message: String?) {
        // A null message falls back to the unknown_error string.
        Toast.makeText(this, message ?: getString(R.string.unknown_error), Toast.LENGTH_LONG).show()
    }
}
