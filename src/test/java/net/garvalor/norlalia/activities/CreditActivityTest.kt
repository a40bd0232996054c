/*
 * Opens CreditActivity, checks that the version line is the credit_version format filled with the
 * version string, then clicks the licence link. It builds LicenseActivity from the intent that
 * link started. The licence screen's first content child must be a WebView loaded from the bundled
 * asset, with the action bar title taken from actionbar_title_licenses.
 */
package net.garvalor.norlalia.activities

import android.webkit.WebView
import android.widget.TextView
import net.garvalor.norlalia.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The offline app's credits: the version is shown and the licence link opens the bundled licence page. */
@RunWith(RobolectricTestRunner::class)
class CreditActivityTest {
    @get:org.junit.Rule val koinReset = testsupport.KoinReset()
    @Test
    fun creditsLinkToTheBundledLicences() {
        val credit = Robolectric.buildActivity(CreditActivity::class.java).setup().get()
        // The expected text is formatted from the same resource, so only the version inserted into
        // it is being tested.
        assertEquals(String.format(credit.getString(R.string.credit_version), "2.4.0"),
            credit.findViewById<TextView>(R.id.credit_version_text)!!.text.toString())
        credit.findViewById<TextView>(R.id.oss_link_text)!!.performClick()
        val open = shadowOf(credit).nextStartedActivity
        assertEquals(LicenseActivity::class.java.name, open.component!!.className)

        val license = Robolectric.buildActivity(LicenseActivity::class.java, open).setup().get()
        val page = license.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        // lastLoadedUrl is the URL the shadow recorded for the last load call.
        assertEquals("file:///android_asset/licenses.html", shadowOf(page).lastLoadedUrl)
        assertEquals(license.getString(R.string.actionbar_title_licenses), license.supportActionBar!!.title)
    }
}
