/*
 * Checks the dialog that lists palettes for posting. Palettes are inserted straight into
 * PaletteDao, the dialog is shown in a bare AppCompatActivity, and its view model's selectedItems
 * is read once loading fills it. The first test mixes downloaded and own palettes with different
 * last-used times to check ordering and filtering. The second waits for a bound row in the
 * RecyclerView, taps its author text, and checks the view model's listener receives the palette.
 */
package app.menu2

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewHolderDorsaVanBinding
import net.garvalor.norlalia.service.localdata.Palette
import net.garvalor.norlalia.service.localdata.PaletteDao
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppKoin
import testsupport.KoinReset
import java.time.Duration
import java.util.Date

/** Posting a palette starts from a list of the palettes made on this device, last used first; downloaded ones are left out. */
@RunWith(RobolectricTestRunner::class)
class SelectPostablePaletteDialogFragmentTest {
    @get:Rule val koinReset = KoinReset()

    @Test
    fun listsMyOwnPalettes() {
        // Only title, the downloaded flag and the last Date vary. With usedAt 1000 and 3000 for
        // the own palettes, new must come before old. fetched at 2000 falls between them but is
        // dropped as downloaded.
        fun palette(title: String, downloaded: Boolean, usedAt: Long) =
            Palette(null, null, null, null, null, title, "", ByteArray(0), "1,2", downloaded, Date(0), Date(usedAt))
        AppKoin.get<PaletteDao>().insertAll(palette("old", false, 1000), palette("fetched", true, 2000), palette("new", false, 3000))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = SelectPostablePaletteDialogFragment()
        dialog.showNow(activity.supportFragmentManager, null)
        // The list loads in the background, and waiting for non-empty items avoids reading it
        // early.
        AppKoin.waitUntil { dialog.viewModel.selectedItems.isNotEmpty() }
        assertEquals(listOf("new", "old"), dialog.viewModel.selectedItems.map { it.title })
    }

    @Test
    fun tappingAPalettesAuthorPicksIt() {
        // The downloaded flag is false, so this palette is listed.
        AppKoin.get<PaletteDao>().insertAll(Palette(null, null, null, null, "me", "mine", "", ByteArray(0), "1,2", false, Date(0), Date(1000)))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = SelectPostablePaletteDialogFragment()
        dialog.showNow(activity.supportFragmentManager, null)
        val picked = mutableListOf<String>()
        dialog.viewModel.listener = object : PaletteSelectListener {
            override fun onPaletteSelected(palette: Palette) { picked += palette.title }
        }
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Finds the first child with a ViewHolderDorsaVanBinding, or null until the adapter has
        // bound a row.
        val row = { (0 until list.childCount).firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewHolderDorsaVanBinding>(list.getChildAt(it)) } }
        // Advancing the main looper one 16 ms frame per round lets layout run so rows get
        // attached.
        AppKoin.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); row() != null }
        // Runs a further second of main-looper time before the click, so work posted during layout
        // has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row()!!.authorTextView.performClick()
        assertEquals(listOf("mine"), picked)
    }
}
