/*
 * Starts the help activity through its whole lifecycle and checks that the web view serving as its
 * content was told to load the help page.
 */
package net.garvalor.norlalia.activities

import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The offline app's help: its page opens in a web view. */
@RunWith(RobolectricTestRunner::class)
class HelpActivityTest {
    @get:org.junit.Rule val koinReset = testsupport.KoinReset()
    @Test
    fun helpPageIsShown() {
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        // The web view is taken as the first child of the content frame; the cast fails the test
        // if anything else sits there first.
        val page = help.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        assertEquals("http://app-help.example/help.html", shadowOf(page).lastLoadedUrl)
    }
}
