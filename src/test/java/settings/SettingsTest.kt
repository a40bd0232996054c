package settings

import account.MyProfileSource
import analytics.NorlaliaSource
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.settings.AppSettings
import io.reactivex.rxjava3.core.Single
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
import org.robolectric.shadows.ShadowDialog
import testsupport.AppKoin
import testsupport.AppServer

/** The settings screen: the GIF autoplay choice is kept and shown; withdrawal asks the server for its request page. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun gifAutoplayChoiceIsKeptAndWithdrawalGetsItsPage() {
        val me = AppKoin.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java).putExtra("BUNDLE_KEY_SOURCE", NorlaliaSource())
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        activity.openAutoPlayGifThumbnailSetting()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 2, 2)
        assertEquals(AutoPlayGifThumbnailSetting.values()[2], AppKoin.get<AppSettings>().autoPlayGifThumbnailSetting)
        assertEquals(AutoPlayGifThumbnailSetting.values()[2], activity.viewModel.autoPlayGifThumbnail.value)

        @Suppress("UNCHECKED_CAST")
        val url = AppKoin.await(AppKoin.get<MyProfileSource>().loadMyProfile() as Single<Any>) as String
        assertTrue(url.endsWith("withdrawal/${appServer.server.userIdOf(me)}"))
    }
}
