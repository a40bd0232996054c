/*
 * Checks the request box settings screen against the server. Each test waits until the view
 * model's info state is HiddenState before touching the switch or the text field, and then reads
 * settings back from the server on every check. The first test flips the switch and saves a text.
 * The second turns the switch on and then off while the reply to the first change is still queued,
 * and expects the box to end closed.
 */
package net.garvalor.norlalia.sns.request.settings

import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.api.NorlaliaApi
import app.databinding2.FooterBinding
import net.garvalor.norlalia.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppKoin
import testsupport.AppServer

/** The request box settings screen: the switch opens the box and the saved text reaches the server. */
@RunWith(RobolectricTestRunner::class)
class RequestBoxSettingsTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun switchOpensTheBoxAndTheTextIsSaved() {
        val me = AppKoin.signIn()
        val activity = Robolectric.buildActivity(RequestBoxSettingsActivity::class.java).setup().get()
        val binding = DataBindingUtil.findBinding<FooterBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        val api = AppKoin.get<NorlaliaApi>()
        // A lambda, so each call fetches the settings from the server again.
        val settings = { api.getRequestBoxSettings(me).blockingGet().data.requestBoxSettings }
        // HiddenState is the signal that loading is done and the controls are ready.
        AppKoin.waitUntil { binding.viewModel!!.infoType.value == net.garvalor.norlalia.viewcommon.view.androidview.InfoView.InfoState.HiddenState }
        // The switch is set to the opposite of the server's current state.
        binding.toggle.isChecked = !settings().isOpened
        AppKoin.waitUntil { settings().isOpened }
        binding.nameInput.setText("cats welcome")
        // The label serves as the save control, and success is shown as a toast.
        binding.label.performClick()
        AppKoin.waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.saved), ShadowToast.getTextOfLatestToast())
        // Both values are checked together, so a save that reset the open flag would fail here.
        assertEquals(listOf(true, "cats welcome"), settings().let { listOf(it.isOpened, it.text) })
    }

    @Test
    fun switchTurnedBackOffBeforeTheFirstSaveReturnsClosesTheBox() {
        val me = AppKoin.signIn()
        val activity = Robolectric.buildActivity(RequestBoxSettingsActivity::class.java).setup().get()
        val binding = DataBindingUtil.findBinding<FooterBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        val api = AppKoin.get<NorlaliaApi>()
        val settings = { api.getRequestBoxSettings(me).blockingGet().data.requestBoxSettings }
        AppKoin.waitUntil { binding.viewModel!!.infoType.value == net.garvalor.norlalia.viewcommon.view.androidview.InfoView.InfoState.HiddenState }
        // Unlike the first test, the switch is set to true outright.
        binding.toggle.isChecked = true
        // The main looper runs one task at a time until the box is open on the server; the reply then still waits there.
        val looper = shadowOf(Looper.getMainLooper())
        // Steps the main looper one task at a time, sleeping 10 ms whenever it is idle, for at
        // most 500 rounds. Stepping stops as soon as the server shows the box open, so the
        // screen's handling of that reply has not run yet.
        repeat(500) { if (!settings().isOpened) { if (looper.isIdle) Thread.sleep(10) else looper.runOneTask() } }
        // Turning the switch off now puts the second change behind the pending first reply, and
        // the test expects the off state to win.
        binding.toggle.isChecked = false
        AppKoin.waitUntil { !settings().isOpened }
        assertEquals(false, settings().isOpened)
    }
}
