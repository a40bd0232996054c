/*
 * Checks that the canvas bottom sheet lists a saved canvas and passes the tapped one to its host
 * activity as a CANVAS Draw. Host records what onSelectCanvas receives. The sheet's grid adapter
 * is found through its dialog, tapFirstCanvas picks the first listed canvas, and the test waits
 * for the sheet to close before checking the recorded Draw.
 */
package net.garvalor.norlalia.ui.common.selectcanvasimage

import android.graphics.Color
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.AppKoin
import testsupport.KoinReset

/** The ui generation's canvas bottom sheet lists my canvases and hands the tapped one to its host as a canvas Draw. */
@RunWith(RobolectricTestRunner::class)
class SelectCanvasImageBottomSheetDialogFragmentTest {
    @get:Rule val koinReset = KoinReset()

    /**
     * The host activity implements the sheet's listener interface; the sheet calls it back with
     * the tapped canvas.
     */
    class Host : FragmentActivity(), SelectCanvasImageBottomSheetDialogFragmentListener {
        var selected: Draw? = null
        override fun onSelectCanvas(draw: Draw) { selected = draw }
    }

    @Test
    fun tappedCanvasGoesToTheHost() {
        // Saved before the host starts, so the sheet has a canvas to list.
        val made = saveCanvas(Color.BLUE, "sea")
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        SelectCanvasImageBottomSheetDialogFragment.createInstance("title", "empty").show(host.supportFragmentManager, "sheet")
        // show() only schedules the transaction; executing it makes the sheet findable by its tag.
        host.supportFragmentManager.executePendingTransactions()
        val sheet = host.supportFragmentManager.findFragmentByTag("sheet") as DialogFragment
        // A bottom sheet's views live in its dialog, so the grid is looked up through
        // requireDialog.
        val adapter = sheet.requireDialog().findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as SelectCanvasImageAdapter
        tapFirstCanvas(adapter)
        // The sheet removes itself after a pick; the result is checked only once it is gone.
        AppKoin.waitUntil { host.supportFragmentManager.findFragmentByTag("sheet") == null }
        assertEquals(listOf(made.id, DrawType.CANVAS), listOf(host.selected!!.id, host.selected!!.drawType))
    }
}
