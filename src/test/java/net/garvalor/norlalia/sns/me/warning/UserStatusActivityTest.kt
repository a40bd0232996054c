package net.garvalor.norlalia.sns.me.warning

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.api.NorlaliaApi
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.postWork
import testsupport.composeRoot

/** Account warnings: a work of mine reported by three users gives a warning that the status screen lists. */
@RunWith(RobolectricTestRunner::class)
class UserStatusActivityTest {
    @get:Rule val appServer = AppServer()

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + node.children.flatMap { texts(it) }

    @Test
    fun reportedWorkIsListedAsAWarning() {
        val workId = postWork(AppKoin.signIn(), "Reported")
        val api = AppKoin.get<NorlaliaApi>()
        for (name in listOf("r1", "r2", "r3")) {
            api.createUser(name).blockingGet()
            api.reportWork(name, workId, "plagiarism", "").blockingAwait()
        }
        val activity = Robolectric.buildActivity(UserStatusActivity::class.java).setup().get()
        var shown = emptyList<String>()
        AppKoin.waitUntil { shown = composeRoot(activity.window.decorView)?.let { texts(it.semanticsOwner.rootSemanticsNode) }.orEmpty(); "Reported" in shown }
        assertTrue(shown.toString(), "Reported" in shown && "Several people reported this work" in shown)
    }
}
