package timeline2

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.settings.AppSettings
import net.garvalor.norlalia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.clickable
import testsupport.composeRoot

/** The follow timeline (Home's first page): its tab bar shows the All and Posted works chips, and a chip switches the page and is kept. */
@RunWith(RobolectricTestRunner::class)
class TimelineTabTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun tabChipsAreShownAndSwitchThePage() {
        AppKoin.signIn()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, TimelineFragment()).commitNow()
        var root: SemanticsNode? = null
        AppKoin.waitUntil {
            root = composeRoot(activity.window.decorView)?.semanticsOwner?.rootSemanticsNode
            root?.let { clickable(it, activity.getString(R.string.posted_works)) } != null
        }
        assertNotNull(clickable(root!!, activity.getString(R.string.all)))
        clickable(root!!, activity.getString(R.string.posted_works))!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, AppKoin.get<AppSettings>().timelineTabIndex)
    }
}
