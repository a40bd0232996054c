/*
 * Checks that the canvas dialog picker lists a saved canvas and passes the tapped one to its host
 * as a CANVAS Draw. The same file holds saveCanvas and tapFirstCanvas, which the bottom sheet test
 * uses as well. saveCanvas stores a small one-colour bitmap through the Koin BitmapImportFactory
 * registered for the canvas type. tapFirstCanvas waits until a picker's adapter lists a canvas and
 * fires its click listener.
 */
package net.garvalor.norlalia.ui.common.selectcanvasimage

import android.graphics.Bitmap
import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.data2.BitmapImportFactory
import net.garvalor.norlalia.R
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.AppKoin
import testsupport.KoinReset

/** The ui generation's canvas picker lists my canvases and hands the tapped one to the host as a Draw. */
@RunWith(RobolectricTestRunner::class)
class SelectCanvasImageDialogFragmentTest {
    @get:Rule val koinReset = KoinReset()

    class Host : FragmentActivity(), SelectCanvasImageDialogFragmentListener {
        var selected: Draw? = null
        // The tag argument is ignored; only the Draw is recorded.
        override fun onSelectCanvas(draw: Draw, tag: String?) { selected = draw }
    }

    @Test
    fun tappedCanvasGoesToTheHost() {
        // Saved before the picker opens, so it has a canvas to list.
        val made = saveCanvas(Color.RED, "sky")
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        SelectCanvasImageDialogFragment.createInstance(DrawType.CANVAS, "title", "empty")
            .show(host.supportFragmentManager, SelectCanvasImageDialogFragment.TAG)
        // show() only schedules the transaction; executing it makes the dialog findable by its
        // TAG.
        host.supportFragmentManager.executePendingTransactions()
        val dialog = host.supportFragmentManager.findFragmentByTag(SelectCanvasImageDialogFragment.TAG)!!
        // Unlike the bottom sheet, this dialog's grid is in the fragment's own view.
        val adapter = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as SelectCanvasImageAdapter
        tapFirstCanvas(adapter)
        // The dialog removes itself after a pick; the host's Draw is read only after that.
        AppKoin.waitUntil { host.supportFragmentManager.findFragmentByTag(SelectCanvasImageDialogFragment.TAG) == null }
        assertEquals(listOf(made.id, DrawType.CANVAS), listOf(host.selected!!.id, host.selected!!.drawType))
        assertNull(host.supportFragmentManager.findFragmentByTag(SelectCanvasImageDialogFragment.TAG))
    }
}

/** Saves a small canvas of one colour, as the editor's import does, for the pickers to list. */
internal fun saveCanvas(color: Int, name: String) = GlobalContext.get()
    .get<BitmapImportFactory>(named(net.garvalor.norlalia.common.model.application.DrawType.CANVAS.value))
    .create(Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }, "$color", 0, name, 0).blockingGet()

/** Taps the first canvas once a picker's grid lists it. */
internal fun tapFirstCanvas(adapter: SelectCanvasImageAdapter) {
    var item: CanvasImageViewModel? = null
    // Waits until the adapter holds a CanvasImageViewModel; filterIsInstance skips other kinds of
    // entries the list may hold.
    AppKoin.waitUntil { item = adapter.viewModels.filterIsInstance<CanvasImageViewModel>().firstOrNull(); item != null }
    // Calls the adapter's click listener directly with that item, as a tap on its cell would.
    adapter.itemClickListener!!(item!!)
}
