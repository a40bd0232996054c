/*
 * Screen that hosts the Compose translation-correction-request UI and shows the messages that UI
 * sends back as long toasts.
 */
package net.garvalor.norlalia.sns.me.translationcorrectionrequest

import android.os.Bundle
import android.widget.Toast

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity

class TranslationCorrectionRequestActivity : AppCompatActivity(), TranslationCorrectionRequestNavigationHandler {
    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // The activity passes itself as the handler, so showToast calls from the content run
            // against this activity's context.
            TranslationCorrectionRequestContent(navigationHandler = this)
        }
    }
}
