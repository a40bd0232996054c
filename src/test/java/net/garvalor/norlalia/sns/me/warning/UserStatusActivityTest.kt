/*
 * Builds a reported work on the server, then reads the status screen as plain text. A signed-in
 * user posts a work, and three new users each report it through the API. The screen is then built
 * and its views are laid out and scanned over and over until the work's title shows up. Finally
 * the test checks that the account_warn and warning_obscene strings are also on screen.
 */
package net.garvalor.norlalia.sns.me.warning

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.NorlaliaApi
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.postWork

/**
 * Account warnings: a work of mine reported by three users gives a warning that the status screen
 * (its page ui/me/warning/UserStatusFragment) lists under the warned-account header.
 */
@RunWith(RobolectricTestRunner::class)
class UserStatusActivityTest {
    @get:Rule val appServer = AppServer()

    /**
     * Collects texts depth first, in child order. A TextView gives its own text, a ViewGroup gives
     * its children's texts, and any other view gives nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun reportedWorkIsListedAsAWarning() {
        val workId = postWork(AppKoin.signIn(), "Reported")
        val api = AppKoin.get<NorlaliaApi>()
        for (name in listOf("r1", "r2", "r3")) {
            // Each reporter has to exist before its report is sent.
            api.createUser(name).blockingGet()
            api.reportWork(name, workId, "plagiarism", "").blockingAwait()
        }
        val activity = Robolectric.buildActivity(UserStatusActivity::class.java).setup().get()
        val root = activity.window.decorView
        var shown = emptyList<String>()
        AppKoin.waitUntil {
            // The views are measured and laid out at a fixed 1080 by 1920 on every poll, so views
            // added after the data loads get sizes and are placed before they are read.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            shown = texts(root)
            "Reported" in shown
        }
        // The list of shown texts is the failure message, so a failed run prints what was on
        // screen.
        assertTrue(shown.toString(), activity.getString(net.garvalor.norlalia.R.string.account_warn) in shown && activity.getString(net.garvalor.norlalia.R.string.warning_obscene) in shown)
    }
}
