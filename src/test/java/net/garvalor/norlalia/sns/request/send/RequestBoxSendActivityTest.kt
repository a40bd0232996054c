/*
 * Checks request sending. The owner's request box is opened through the API before the screen is
 * built with the owner as extra. Pressing the caption control with an empty text must leave the
 * screen open. After a text is set through the bound content, the same press must send it and
 * finish the screen. The owner's request list must then hold only that text.
 */
package net.garvalor.norlalia.sns.request.send

import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.api.NorlaliaApi
import app.databinding2.PostEditBindingBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppKoin
import testsupport.AppServer

/** Sending a request from a user's page: an empty text is refused, a sent one reaches their request box. */
@RunWith(RobolectricTestRunner::class)
class RequestBoxSendActivityTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun sentRequestReachesTheOwnersBox() {
        AppKoin.signIn()
        val api = AppKoin.get<NorlaliaApi>()
        api.createUser("owner").blockingGet()
        api.editRequestBoxIsOpened("owner", true).blockingGet()
        // The owner passed to the screen is read after the box was opened.
        val owner = api.createUser("owner").blockingGet().data.user
        val intent = Intent(RuntimeEnvironment.getApplication(), RequestBoxSendActivity::class.java).putExtra("EXTRA_KEY_USER", owner)
        val activity = Robolectric.buildActivity(RequestBoxSendActivity::class.java, intent).setup().get()
        // The binding is looked up on the first child of the content frame, where the layout's
        // root view sits.
        val binding = DataBindingUtil.findBinding<PostEditBindingBase>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        // The caption view serves as the send control, and with no text it must not close the
        // screen.
        binding.captionTextView.performClick()
        assertFalse(activity.isFinishing)

        // The text is set through the content's bound value, not by typing into a view.
        binding.content!!.editTextText.value = "draw a cat"
        binding.captionTextView.performClick()
        AppKoin.waitUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // Comparing the whole list also checks that the refused empty send left nothing on the
        // server.
        assertEquals(listOf("draw a cat"), api.getRequests("owner", false).blockingGet().data.requests.map { it.text })
    }
}
