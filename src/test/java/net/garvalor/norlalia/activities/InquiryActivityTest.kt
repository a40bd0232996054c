/*
 * Sends an inquiry twice to a local test server through the APIClient singleton. With maintenance
 * on, the form shows the server error toast, keeps its button enabled and stays open. With
 * maintenance off, the button is disabled at once and the activity finishes with the success
 * toast. The client is pointed at the test server first and reset in finally, so later tests do
 * not inherit it.
 */
package net.garvalor.norlalia.activities

import android.widget.Button
import android.widget.EditText
import net.garvalor.norlalia.R
import net.garvalor.norlalia.apis.clients.APIClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppKoin.waitUntil

/** The offline app's inquiry form: the typed text is posted to the API server and the form closes. */
@RunWith(RobolectricTestRunner::class)
class InquiryActivityTest {
    @get:org.junit.Rule val appServer = testsupport.AppServer()
    @Test
    fun inquiryIsSentAndAServerFailureKeepsTheForm() {
        val app = RuntimeEnvironment.getApplication()
        // Any trailing slash is removed from the test server's base URL before the client gets it.
        APIClient.getInstance().setupClient(appServer.server.baseUrl().removeSuffix("/"))
        try {
            val activity = Robolectric.buildActivity(InquiryActivity::class.java).setup().get()
            val button = activity.findViewById<Button>(R.id.feedbackButton)!!
            activity.findViewById<EditText>(R.id.feedbackForm)!!.setText("the fill tool skips a corner")

            appServer.server.setMaintenance(true)
            button.performClick()
            // The reply is handled asynchronously, so the test waits for the toast instead of
            // asserting right after the click.
            waitUntil { ShadowToast.getLatestToast() != null }
            assertEquals(app.getString(R.string.error_server), ShadowToast.getTextOfLatestToast())
            assertTrue(button.isEnabled)
            assertFalse(activity.isFinishing)

            appServer.server.setMaintenance(false)
            button.performClick()
            // Checked straight after the click, so the button is already disabled before the reply
            // comes back.
            assertFalse(button.isEnabled)
            waitUntil { activity.isFinishing }
            assertEquals(app.getString(R.string.inquiry_feedback_succeeded), ShadowToast.getTextOfLatestToast())
        } finally {
            APIClient.getInstance().resetClient()
        }
    }
}
