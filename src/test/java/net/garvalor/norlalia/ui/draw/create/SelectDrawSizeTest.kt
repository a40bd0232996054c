package net.garvalor.norlalia.ui.draw.create

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.DialogFragment
import app.data2.PaletteSizeFactory
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPDrawSize
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.composeRoot
import testsupport.clickable

/** The new-drawing screen's size page: it lists the user's saved sizes from the server, and the one chosen comes back to the screen. */
@RunWith(RobolectricTestRunner::class)
class SelectDrawSizeTest {
    @get:Rule val server = AppServer()

    @Test
    fun savedSizeIsListedAndChosenSizeGoesBackToTheScreen() {
        AppKoin.signIn()
        AppKoin.await(AppKoin.get<PaletteSizeFactory>().execute(DPDrawSize(20, 30)))
        val activity = Robolectric.buildActivity(CreateNewDrawActivity::class.java).setup().get()
        activity.presenter.changeSizeClicked()
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = (activity.supportFragmentManager.findFragmentByTag("SelectDrawSizeDialogFragment") as DialogFragment).dialog!!
        fun click(text: String) {
            var node: SemanticsNode? = null
            AppKoin.waitUntil { node = composeRoot(dialog.window!!.decorView)?.let { clickable(it.semanticsOwner.rootSemanticsNode, text) }; node != null }
            node!!.config[SemanticsActions.OnClick].action!!.invoke()
        }
        click(activity.getString(R.string.custom))
        click("20 x 30")
        AppKoin.waitUntil { activity.drawState.drawSize.value == DPDrawSize(20, 30) }
        assertEquals(DPDrawSize(20, 30), activity.drawState.drawSize.value)
    }
}
