/*
 * Hosts the SolsaBexPage Compose screen, with the activity itself serving as the page's callbacks.
 */
package net.garvalor.norlalia.sns.home.timeline.settings

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import app.solsabex.SettingsScreenCallbacks
import app.solsabex.SolsaBexPage

class SolsaBexActivity : AppCompatActivity(), SettingsScreenCallbacks {

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // The page gets this activity as its SettingsScreenCallbacks, so any error it reports
            // comes back to showError as a short toast.
            SolsaBexPage(this)
        }
    }
}
