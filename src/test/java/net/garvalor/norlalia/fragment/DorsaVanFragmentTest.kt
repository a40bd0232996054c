/*
 * Runs one scenario against two fragments. It inserts a palette titled mine through the
 * Koin-provided PaletteDao, attaches the fragment to a bare FragmentActivity, and checks that the
 * list has one row more than the stored palettes. It then lays the list out, finds the row for
 * mine, posts a delete-confirmation event with that row's palette and accepts the dialog. It
 * expects one fewer palette both in the database and in the list. The activity is destroyed in
 * finally.
 */
package net.garvalor.norlalia.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import de.greenrobot.event.EventBus
import net.garvalor.norlalia.database.PaletteDao
import net.garvalor.norlalia.dorsaVan.MyPalettesFragment
import net.garvalor.norlalia.event.ConfirmDeletePaletteEvent
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.view.viewholder.DorsaVanViewHolder
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testsupport.AppKoin
import testsupport.KoinReset
import java.util.Date

/** The first social app's and the Dagger generation's "my palettes" lists: the default palette first, then the stored ones; a confirmed delete removes the palette from the database and the list. */
@RunWith(RobolectricTestRunner::class)
class DorsaVanFragmentTest {
    @get:Rule val koinReset = KoinReset()

    private fun listThenDelete(fragment: Fragment) {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val dao = AppKoin.get<PaletteDao>()
            dao.insertAll(Palette(null, null, null, null, null, "mine", "", ByteArray(0), "-1,-16777216", false, Date(), Date()))
            val stored = dao.findAll()
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val list = fragment.requireView() as RecyclerView
            assertEquals(stored.size + 1, list.adapter!!.itemCount)

            // The row's menu posts the palette that its row shows.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            // Without a measure and layout pass the RecyclerView binds no holders, and
            // findViewHolderForAdapterPosition would return null for every row.
            list.layout(0, 0, 1000, 2000)
            // Holders of any other type are dropped; single() fails unless exactly one bound row
            // shows mine.
            val row = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) as? DorsaVanViewHolder }
                .single { it.binding.palette!!.title == "mine" }
            EventBus.getDefault().post(ConfirmDeletePaletteEvent(row.binding.palette!!))
            (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // stored already includes mine, so one fewer in the database means it was removed; the
            // list falls from stored.size + 1 to stored.size.
            assertEquals(stored.size - 1, dao.findAll().size)
            assertEquals(stored.size, list.adapter!!.itemCount)
        } finally {
            controller.destroy()
        }
    }

    @Test
    fun dorsaVanFragmentListsAndDeletes() = listThenDelete(DorsaVanFragment())

    @Test
    fun myPalettesFragmentListsAndDeletes() = listThenDelete(MyPalettesFragment())
}
