/*
 * Drives the first-launch nickname dialog from start to finish: it shows the fragment in a bare
 * activity, waits for the dialog's Compose tree to expose a text field, types a name through the
 * SetText semantics action, then taps Done through its OnClick action. The test counts the flow as
 * done when the fragment has left the fragment manager and AppSettings holds the typed name. Every
 * step that depends on Compose content or on the save goes through AppKoin.waitUntil, because that
 * work finishes after the call that starts it.
 */
package app.nickname

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import app.settings.AppSettings
import net.garvalor.norlalia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.clickable
import testsupport.composeRoot
import testsupport.find

/** The first launch's nickname dialog: a name entered and completed is saved and the dialog closes. */
@RunWith(RobolectricTestRunner::class)
class NicknameDialogFragmentTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun savedNicknameClosesTheDialog() {
        AppKoin.signIn()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        NicknameDialogFragment().show(activity.supportFragmentManager, "nickname")
        // Runs the show transaction now, so the dialog exists before ShadowDialog.getLatestDialog
        // is read.
        activity.supportFragmentManager.executePendingTransactions()
        var root: SemanticsNode? = null
        AppKoin.waitUntil {
            // The root is looked up again on each poll because the Compose content may not be
            // attached on the first tries; a null root keeps the wait going.
            root = composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)?.semanticsOwner?.rootSemanticsNode
            root?.let { find(it) { n -> SemanticsActions.SetText in n.config } } != null
        }
        find(root!!) { SemanticsActions.SetText in it.config }!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("pixel fan"))
        // Waits for a clickable node labelled with the Done string, so the !! on the next line
        // does not hit a tree that is still updating.
        AppKoin.waitUntil { clickable(root!!, activity.getString(R.string.done)) != null }
        clickable(root!!, activity.getString(R.string.done))!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppKoin.waitUntil { activity.supportFragmentManager.findFragmentByTag("nickname") == null }
        assertNull(activity.supportFragmentManager.findFragmentByTag("nickname"))
        // Checked after the fragment is gone, so the name must already be stored by the time the
        // dialog closes.
        assertEquals("pixel fan", AppKoin.get<AppSettings>().userName)
    }
}
