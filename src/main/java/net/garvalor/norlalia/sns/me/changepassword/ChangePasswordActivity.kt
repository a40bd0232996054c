/*
 * Hosts the Compose change-password page, passing itself as the listener together with a finish
 * callback. onSaved shows a success toast, and showError shows the given message or a fallback.
 */
package net.garvalor.norlalia.sns.me.changepassword

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.remember
import net.garvalor.norlalia.R
import changepassword.ChangePasswordListener
import changepassword.ChangePasswordPage

class ChangePasswordActivity : AppCompatActivity(), ChangePasswordListener {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Keyed on the activity, so recompositions keep one FinishPasswordFunction.
            val rememberedFinish = remember(this) {
                FinishPasswordFunction(this)
            }
            ChangePasswordPage(this, rememberedFinish)
        }
    }

    override fun onSaved() {
        // Only a toast is shown here; the activity stays open until the finish callback runs.
        Toast.makeText(this, getString(R.string.succeeded_to_change_password), Toast.LENGTH_LONG).show()
    }

    override fun showError(message: String?) {
        // A null message falls back to the unknown_error string.
        Toast.makeText(this, message ?: getString(R.string.unknown_error), Toast.LENGTH_LONG).show()
    }
}
