/*
 * Hosts the Compose login page and acts as its LoginNavigator. Going home starts the tag intent
 * from the injected IntentNavigator. A forgotten password opens NorlaDexActivity with the entered
 * address, and messages are shown as long toasts. The back action only finishes this activity.
 */
package net.garvalor.norlalia.sns.me.login

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import analytics.NorlaliaSource
import app.search.tag.LoginNavigator
import app.search.tag.LoginPage
import app.navigation.IntentNavigator
import net.garvalor.norlalia.sns.me.norladex.NorlaDexActivity
import org.koin.android.ext.android.inject

class LoginActivity : AppCompatActivity(), LoginNavigator {

    private val intentNavigator by inject<IntentNavigator>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            LoginPage(
                navigator = this,
                onClickNavigationBack = {
                    this.finish()
                }
            )
        }
    }

    override fun navigateToHome() {
        // LoginActivity is not finished here, so it stays on the back stack below the started
        // screen.
        startActivity(
            intentNavigator.createTagIntent(
                context = this,
                source = NorlaliaSource(null, 37),
                targetUrl = null
            )
        )
    }

    override fun showForgetPassword(mailAddress: String) {
        startActivity(Intent(this, NorlaDexActivity::class.java).apply {
            // The key must match the one NorlaDexActivity reads. A null address is
            // passed through as null.
            putExtra("BUNDLE_KEY_MAIL_ADDRESS", mailAddress)
        })
    }

    override fun showMessage(message: String?) {
        // The toast is shown for whatever message the page passes, including null.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
