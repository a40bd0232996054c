/*
 * Checks that WebViewFragment, created with a URL, loads exactly that URL into its WebView with
 * JavaScript enabled. The fragment is attached to a bare FragmentActivity. The URL is then read
 * back through Robolectric's WebView shadow.
 */
package net.garvalor.norlalia.ui.common

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.KoinReset

/** The ui generation's web page: it loads the URL it was made with, scripts on. */
@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {
    @get:Rule val koinReset = KoinReset()

    @Test
    fun loadsTheUrlItWasMadeWith() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WebViewFragment.createInstance("https://app.example/guidelines?noHeader=true")
        // commitNow attaches the fragment at once, so its view exists for requireView below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The fragment's root view is the WebView itself.
        val webView = fragment.requireView() as WebView
        assertEquals("https://app.example/guidelines?noHeader=true", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
    }
}
