/*
 * Adds a real PaletteListFragment for the newest page to a bare activity and drives its two
 * dialogs through Robolectric's shadows. Once the uploaded palette shows up in the fragment's
 * viewModel, the test reports another palette through the first dialog. It then deletes its own
 * palette through the second dialog, waiting on toasts and on the list because each action goes
 * over the network. A final search against the API checks that the delete reached the server.
 */
package palette2

import android.app.AlertDialog
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import app.api.NorlaliaApi
import app.editor.EditorPresenter
import net.garvalor.norlalia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppKoin
import testsupport.AppServer

/** The newest palettes page: a palette is reported through the reason dialog, and my own is deleted through the confirm dialog. */
@RunWith(RobolectricTestRunner::class)
class PaletteListFragmentTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun reportsAPaletteAndDeletesMine() {
        val token = AppKoin.signIn()
        AppKoin.await(AppKoin.get<EditorPresenter>().api.uploadPalette("Mine", "ff0000", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // FlaggedKey(false) with true is the same pair EventsJobsTest hands PalettesPresenter for
        // the newest page.
        val fragment = PaletteListFragment.newInstance(ScreenKey.FlaggedKey(false), true)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val presenter = fragment.viewModel
        AppKoin.waitUntil { presenter.palettes.isNotEmpty() }
        val mine = presenter.palettes.first { it.title == "Mine" }

        // This is called with a palette that is not mine, and clicking item 0 of the dialog it
        // opens sends the report.
        fragment.showDownloadedPalette(presenter.palettes.first { it.title != "Mine" })
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        // The report goes over the network, so the test waits for any toast before reading it.
        AppKoin.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.report_sent), ShadowToast.getTextOfLatestToast())

        fragment.showPalette(mine)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Deletion is done once the palette leaves the presenter's list, and the toast is read
        // only after that.
        AppKoin.waitUntil { presenter.palettes.none { it.id == mine.id } }
        assertEquals(activity.getString(R.string.palette_deleted), ShadowToast.getTextOfLatestToast())
        // A fresh search with the same token confirms the server no longer returns the palette.
        assertTrue(AppKoin.get<NorlaliaApi>().searchPalettes(token, "newest", false).blockingGet().data.palettes.none { it.id == mine.id })
    }
}
