/*
 * Loads the signed-in user's timeline settings from the server through FirstPageLoader, opens the
 * settings activity and finds its switches in the Compose semantics tree. Once the number of
 * toggleable nodes matches the number of settings, the first switch's state is compared with the
 * first setting. The switch is then clicked through its semantics action, and the server is polled
 * until that setting flips.
 */
package net.garvalor.norlalia.sns.home.timeline.settings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import app.pagedata.FirstPageLoader
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.composeRoot

/** The timeline settings screen shows the user's settings as switches, and a switch saves its setting on the server. */
@RunWith(RobolectricTestRunner::class)
class SolsaBexActivityTest {
    @get:Rule val appServer = AppServer()

    /**
     * Collects every node that carries a toggleable state, depth first with a parent before its
     * children, so the list follows the tree's order.
     */
    private fun switches(node: SemanticsNode): List<SemanticsNode> =
        listOfNotNull(node.takeIf { SemanticsProperties.ToggleableState in it.config }) + node.children.flatMap { switches(it) }

    @Test
    fun switchSavesTheSetting() {
        AppKoin.signIn()
        val settings = { AppKoin.await(AppKoin.get<FirstPageLoader>().loadFirst()).first.settings }
        val before = settings()
        val first = before.first()
        val activity = Robolectric.buildActivity(SolsaBexActivity::class.java).setup().get()
        var shown = listOf<SemanticsNode>()
        // The count is matched because the switches appear only after the settings load, and
        // matching the count lets shown.first() pair with before.first().
        AppKoin.waitUntil { shown = composeRoot(activity.window.decorView)?.let { switches(it.semanticsOwner.rootSemanticsNode) }.orEmpty(); shown.size == before.size }
        assertEquals(if (first.isEnabled) ToggleableState.On else ToggleableState.Off, shown.first().config[SemanticsProperties.ToggleableState])

        shown.first().config[SemanticsActions.OnClick].action!!.invoke()
        AppKoin.waitUntil { settings().first().isEnabled != first.isEnabled }
        assertEquals(!first.isEnabled, settings().first().isEnabled)
    }
}
