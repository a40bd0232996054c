/*
 * Runs the real SettingsActivity against the local API server and reads the results from
 * AppSettings, the activity's viewModel and the night mode AppCompat applies. Dark mode is toggled
 * through the Compose semantics tree, by finding the first toggleable node and invoking its click
 * action. The GIF setting goes through an AlertDialog list instead. One test starts the screen
 * from the intent produced by my page's settings action, and its withdrawal check reads the URL
 * that MyProfileSource loads.
 */
package settings

import account.MyProfileSource
import analytics.NorlaliaSource
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.settings.AppSettings
import io.reactivex.rxjava3.core.Single
import mypage.MyPageFragment
import mypage.MyPageListener
import net.garvalor.norlalia.common.model.application.AutoPlayGifThumbnailSetting
import net.garvalor.norlalia.sns.me.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.composeRoot

/** The settings screen, opened from my page: the GIF autoplay and dark mode choices are kept and applied; withdrawal asks the server for its request page. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule val appServer = AppServer()

    /**
     * setup() runs the activity through create, start and resume, and the default intent carries a
     * NorlaliaSource under BUNDLE_KEY_SOURCE.
     */
    private fun open(intent: Intent = Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)
        .putExtra("BUNDLE_KEY_SOURCE", NorlaliaSource())) = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()

    // The intent my page's settings gear starts.
    private fun fromMyPage(): Intent {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = MyPageFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // onClickSettings is called on a listener built around the page instead of clicking the
        // gear view.
        MyPageListener(page).onClickSettings()
        // The started intent is taken off the host's queue and reused to open the settings screen.
        return shadowOf(host).nextStartedActivity
    }

    /**
     * The search is depth-first: a node that has ToggleableState is returned itself, otherwise the
     * first match among its children, and null if the subtree has none.
     */
    private fun switch(node: SemanticsNode): SemanticsNode? =
        node.takeIf { SemanticsProperties.ToggleableState in it.config } ?: node.children.firstNotNullOfOrNull { switch(it) }

    @Test
    fun darkModeSwitchIsKeptAndApplied() {
        AppKoin.signIn()
        val activity = open()
        var node: SemanticsNode? = null
        // The Compose content may not be ready right after setup, so each poll looks up the root
        // again and stores the match in node.
        AppKoin.waitUntil { node = composeRoot(activity.window.decorView)?.let { switch(it.semanticsOwner.rootSemanticsNode) }; node != null }
        try {
            // Invoking the OnClick semantics action runs what a tap on the switch would.
            node!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue(AppKoin.get<AppSettings>().isDarkThemeEnabled)
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
            // Reopened, the screen shows the kept choice.
            val again = open()
            // The reopened screen's viewModel is polled until it reports the kept choice, so the
            // check below does not race its loading.
            AppKoin.waitUntil { again.viewModel.darkTheme.value }
            assertTrue(again.viewModel.darkTheme.value)
        } finally {
            // AppCompatDelegate's default night mode is process-wide, so it is reset for the tests
            // that follow even if an assertion fails.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    @Test
    fun gifAutoplayChoiceIsKeptAndWithdrawalGetsItsPage() {
        val me = AppKoin.signIn()
        val activity = open(fromMyPage())
        activity.openAutoPlayGifThumbnailSetting()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Position 2 and id 2 pick the third item, which is compared with the enum's third
        // constant.
        dialog.listView.performItemClick(null, 2, 2)
        assertEquals(AutoPlayGifThumbnailSetting.values()[2], AppKoin.get<AppSettings>().autoPlayGifThumbnailSetting)
        assertEquals(AutoPlayGifThumbnailSetting.values()[2], activity.viewModel.autoPlayGifThumbnail.value)

        @Suppress("UNCHECKED_CAST")
        val url = AppKoin.await(AppKoin.get<MyProfileSource>().loadMyProfile() as Single<Any>) as String
        // userIdOf maps the signed-in token to the server's user id, which must end the URL.
        assertTrue(url.endsWith("withdrawal/${appServer.server.userIdOf(me)}"))
    }
}
