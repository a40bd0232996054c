/*
 * Seeds the local database by running PaletteDownloader on the Forest palette taken from the
 * newest palette search. It then opens the real new-drawing activity and finds the picker dialog
 * by its tag. The test waits on the picker's presenter, whose palettes load asynchronously, and
 * checks that the listed entry carries the downloaded palette's id.
 */
package palette

import app.api.NorlaliaApi
import net.garvalor.norlalia.ui.draw.create.CreateNewDrawActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import palette3.PaletteDownloader
import testsupport.AppKoin
import testsupport.AppServer

/** A new drawing's palette picker lists the palettes downloaded into the local database. */
@RunWith(RobolectricTestRunner::class)
class SelectPaletteDialogFragmentTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun downloadedPaletteIsListedForANewDrawing() {
        val token = AppKoin.signIn()
        val forest = AppKoin.get<NorlaliaApi>().searchPalettes(token, "newest", false).blockingGet().data.palettes.first { it.title == "Forest" }
        // await blocks until the download finishes, so the row exists before the activity reads
        // the database.
        AppKoin.await(AppKoin.get<PaletteDownloader>().execute(forest))
        val activity = Robolectric.buildActivity(CreateNewDrawActivity::class.java).setup().get()
        // The palette row of the new-drawing screen opens the picker.
        activity.close()
        // This runs the picker's pending transaction now; until then findFragmentByTag returns
        // null and the cast below fails.
        activity.supportFragmentManager.executePendingTransactions()
        val picker = activity.supportFragmentManager.findFragmentByTag("SelectPaletteDialogFragment") as SelectPaletteDialogFragment
        AppKoin.waitUntil { picker.presenter.palettes.any { it.title == "Forest" } }
        // The message lists every title the picker holds, so a failure shows what was loaded
        // instead.
        assertTrue(picker.presenter.palettes.map { it.title }.toString(), picker.presenter.palettes.any { it.title == "Forest" && it.paletteId == forest.id })
    }
}
