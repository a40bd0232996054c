package app.menu2

import androidx.appcompat.app.AppCompatActivity
import net.garvalor.norlalia.service.localdata.Palette
import net.garvalor.norlalia.service.localdata.PaletteDao
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.AppKoin
import testsupport.KoinReset
import java.util.Date

/** Posting a palette starts from a list of the palettes made on this device, last used first; downloaded ones are left out. */
@RunWith(RobolectricTestRunner::class)
class SelectPostablePaletteDialogFragmentTest {
    @get:Rule val koinReset = KoinReset()

    @Test
    fun listsMyOwnPalettes() {
        fun palette(title: String, downloaded: Boolean, usedAt: Long) =
            Palette(null, null, null, null, null, title, "", ByteArray(0), "1,2", downloaded, Date(0), Date(usedAt))
        AppKoin.get<PaletteDao>().insertAll(palette("old", false, 1000), palette("fetched", true, 2000), palette("new", false, 3000))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = SelectPostablePaletteDialogFragment()
        dialog.showNow(activity.supportFragmentManager, null)
        AppKoin.waitUntil { dialog.viewModel.selectedItems.isNotEmpty() }
        assertEquals(listOf("new", "old"), dialog.viewModel.selectedItems.map { it.title })
    }
}
