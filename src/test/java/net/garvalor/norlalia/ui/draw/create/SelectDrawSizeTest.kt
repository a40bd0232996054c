/*
 * Drives CreateNewDrawActivity's size dialog by clicking Compose nodes found by their text, with a
 * signed-in user and a local API server. The first test creates a custom size through two dialogs,
 * picks the listed 32 x 32 entry and waits for the activity's draw state to carry it. The second
 * recreates the activity while the dialog is open and switches the server into maintenance before
 * confirming. It then expects a toast on the new activity and no error reaching RxJava's global
 * handler. The shared click helper draws the dialog's window on each try so that new list rows get
 * laid out.
 */
package net.garvalor.norlalia.ui.draw.create

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.DialogFragment
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPDrawSize
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.time.Duration
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.composeRoot
import testsupport.clickable

/** The new-drawing screen's size page: a custom size made there is saved and listed in the open page, and the one chosen comes back to the screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelectDrawSizeTest {
    /**
     * The rule's server is the one whose maintenance mode the second test turns on and off.
     */
    @get:Rule val server = AppServer()

    @Test
    fun customSizeIsListedAtOnceAndChosenSizeGoesBackToTheScreen() {
        AppKoin.signIn()
        val activity = Robolectric.buildActivity(CreateNewDrawActivity::class.java).setup().get()
        activity.presenter.changeSizeClicked()
        activity.supportFragmentManager.executePendingTransactions()
        // The dialog fragment is found by its tag, and its dialog is the default window the click
        // helper searches.
        val dialog = (activity.supportFragmentManager.findFragmentByTag("SelectDrawSizeDialogFragment") as DialogFragment).dialog!!
        // The local click binds the activity and this dialog, so each call below only names a
        // text. The OK step passes the latest shown dialog instead, because that button sits in
        // the dialog opened last.
        fun click(text: String, window: () -> Dialog = { dialog }) = this@SelectDrawSizeTest.click(activity, text, window)
        click(activity.getString(R.string.custom))
        click(activity.getString(R.string.create_draw_size))
        click(activity.getString(R.string.ok), { ShadowDialog.getLatestDialog() })
        click("32 x 32")
        // The chosen size reaches drawState asynchronously, so it is polled before the equality
        // check.
        AppKoin.waitUntil { activity.drawState.drawSize.value == DPDrawSize(32, 32) }
        assertEquals(DPDrawSize(32, 32), activity.drawState.drawSize.value)
    }
    @Test
    fun afterARotationAFailedCustomSizeIsReportedOnTheNewScreen() {
        AppKoin.signIn()
        val controller = Robolectric.buildActivity(CreateNewDrawActivity::class.java).setup()
        controller.get().presenter.changeSizeClicked()
        controller.get().supportFragmentManager.executePendingTransactions()
        shadowOf(controller.get().mainLooper).idleFor(Duration.ofMillis(16))
        // recreate acts as a rotation: the tagged dialog fragment comes back on the new activity,
        // so it is looked up again from that activity below.
        controller.recreate()
        val activity = controller.get()
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = (activity.supportFragmentManager.findFragmentByTag("SelectDrawSizeDialogFragment") as DialogFragment).dialog!!
        fun click(text: String, window: () -> Dialog = { dialog }) = this@SelectDrawSizeTest.click(activity, text, window)
        val errors = mutableListOf<Throwable>()
        // Errors that RxJava would send to its global handler are collected instead. An
        // undelivered failure then fails the equality check rather than crashing, and the handler
        // is reset in finally.
        RxJavaPlugins.setErrorHandler { errors += it }
        try {
            click(activity.getString(R.string.custom))
            click(activity.getString(R.string.create_draw_size))
            // Maintenance is turned on only after the size form is open and just before OK, so the
            // request made on OK is the one that fails.
            server.server.setMaintenance(true)
            click(activity.getString(R.string.ok), { ShadowDialog.getLatestDialog() })
            // Either a toast or a collected error ends the wait, so a failure routed to RxJava
            // shows up as a mismatch rather than as a timeout.
            AppKoin.waitUntil { ShadowToast.getLatestToast() != null || errors.isNotEmpty() }
            assertEquals(listOf<Throwable>(), errors)
            // The local API server's maintenance message, shown by the new screen.
            assertEquals("The server is under maintenance", ShadowToast.getTextOfLatestToast())
        } finally {
            // These steps run even when an assertion fails, so maintenance mode, the Rx handler
            // and the live activity are not left behind.
            server.server.setMaintenance(false)
            RxJavaPlugins.reset()
            controller.pause().stop().destroy()
        }
    }

    /** Clicks the node showing [text] in [window], drawing it until the node is there. */
    private fun click(activity: CreateNewDrawActivity, text: String, window: () -> Dialog) {
        var node: SemanticsNode? = null
        AppKoin.waitUntil {
            // Compose recomposes as the clock moves and lays out a list's new rows when the window is drawn.
            shadowOf(activity.mainLooper).idleFor(Duration.ofMillis(16))
            val view = window().window!!.decorView
            view.draw(Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)))
            // A null from composeRoot or from clickable means the node is not there yet, and the
            // wait tries again.
            node = composeRoot(view)?.let { clickable(it.semanticsOwner.rootSemanticsNode, text) }
            node != null
        }
        // The node's OnClick semantics action is invoked directly, with no touch event.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
