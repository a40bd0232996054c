/*
 * Shows the anniversary Compose page and carries out the page's requests as its AnniversaryView.
 * showLoading restarts the app's main screen on the gallery item in a fresh task, showWork opens
 * the detail screen for one work, and showError shows a short toast. The page decides when these
 * are called; the activity keeps no state beyond the injected navigator.
 */
package net.garvalor.norlalia.sns.me.anniversary

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import analytics.NorlaliaSource
import anniversary.AnniversaryPage
import anniversary.AnniversaryView
import app.navigation.IntentNavigator
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.common.model.application.MyNavigationItem
import net.garvalor.norlalia.sns.work.detail.WorkDetailActivity
import org.koin.android.ext.android.inject

class AnniversaryActivity : AppCompatActivity(), AnniversaryView {

    private val navigator: IntentNavigator by inject()

    override fun showLoading() {
        val view = navigator.createMainIntent(
            context = this,
            alreadyLaunchedApp = true,
            myNavigationItem = MyNavigationItem.GALLERY
        )
        // CLEAR_TASK together with NEW_TASK drops every activity in the current task, this one
        // included, so Back from the main screen cannot come here again.
        view.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(view)
    }

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showWork(work: NorlaliaWork) {
        val source = NorlaliaSource(
            null,
            84
        )
        val intent = Intent(
            this,
            WorkDetailActivity::class.java
        )
        // The work and its source travel as extras under these literal keys, so the receiving
        // screen has to read the same strings to get them.
        intent.putExtra("BUNDLE_KEY_WORK", work)
        intent.putExtra("BUNDLE_KEY_SOURCE", source)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Back only finishes this activity; the page reports everything else through the
            // AnniversaryView methods.
            AnniversaryPage(
                view = this,
                onClickNavigationBack = { finish() }
            )
        }
    }
}
