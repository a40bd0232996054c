/*
 * Records a screen-view event for the incoming source, opens either the debug screen or the home
 * screen, optionally opens a target URL on top, then finishes without animation. Callers reach it
 * through createIntent, whose flags clear the existing task first.
 */
package net.garvalor.norlalia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import analytics.Action
import analytics.AnalyticsTracker
import analytics.NorlaliaSource
import app.settings.AppSettings
import net.garvalor.norlalia.common.model.application.MyNavigationItem
import net.garvalor.norlalia.debug.DebugActivity
import net.garvalor.norlalia.ui.root.RootActivity
import org.koin.android.ext.android.inject

class RoutingActivity : androidx.appcompat.app.AppCompatActivity() {
    private val analytics: AnalyticsTracker by inject()
    private val settings: AppSettings by inject()

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)

        val source = intent.getParcelableExtra<NorlaliaSource>("BUNDLE_KEY_SOURCE")
        // A missing source is tracked as a default NorlaliaSource, so a screen event is always
        // sent.
        analytics.trackScreen(Action.Action2(source ?: NorlaliaSource()))

        // A null config or flag counts as false, so the home screen is the default.
        if (settings.applicationConfig?.isVisibleDeveloperMenu == true) {
            val intent = Intent(this, DebugActivity::class.java)
            startActivity(intent)
        } else {
            val myNavigationItem = MyNavigationItem.HOME
            val intent = Intent(this, RootActivity::class.java)
            intent.putExtra("BUNDLE_KEY_ALREADY_LANCHED_APP", false)
            intent.putExtra("BUNDLE_MY_NAVIGATION_ITEM", myNavigationItem)
            startActivity(intent)
        }

        // Started after the main screen, so the URL screen sits above it in the new task.
        intent.getStringExtra("BUNDLE_KEY_TARGET_URL")?.also {
            val i = Intent(this, HandleUrlActivity::class.java).apply {
                putExtra("BUNDLE_KEY_URL_STRING", it)
            }
            startActivity(i)
        }

        overridePendingTransition(0, 0)

        // Finishing removes this activity, so Back never returns to it.
        finish()
    }

    companion object {
        fun createIntent(context: Context, source: NorlaliaSource?, targetUrl: String?): Intent {
            return Intent(context, RoutingActivity::class.java).apply {
                // CLEAR_TASK together with NEW_TASK drops every activity already in the task
                // before this one starts.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("BUNDLE_KEY_SOURCE", source)
                putExtra("BUNDLE_KEY_TARGET_URL", targetUrl)
            }
        }
    }
}
