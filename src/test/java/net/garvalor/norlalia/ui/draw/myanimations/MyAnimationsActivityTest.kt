/*
 * Saves two red 4x3 animations through the animation import factory and opens
 * MyAnimationsActivity. It reads the row titles from the activity's RecyclerView, then confirms a
 * delete for one and checks both the list and the AnimationDao's last entry. Titles are read after
 * measuring and laying out the list each time, so its rows have view holders.
 */
package net.garvalor.norlalia.ui.draw.myanimations

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.data2.BitmapImportFactory
import app.menu.MyDrawViewHolder
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DrawType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import testsupport.AppKoin
import testsupport.KoinReset

/** The gallery's "see all" animations screen lists my animations, and its delete confirmation removes one. */
@RunWith(RobolectricTestRunner::class)
class MyAnimationsActivityTest {
    @get:Rule val koinReset = KoinReset()

    @Test
    fun listsMyAnimationsAndDeletesOne() {
        val factory = GlobalContext.get().get<BitmapImportFactory>(named(DrawType.ANIMATION.value))
        val picture = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // Both animations come from the same picture and colours; only their titles tell them
        // apart in the list.
        val kept = factory.create(picture, "${Color.RED}", 0, "run", 0).blockingGet()
        val gone = factory.create(picture, "${Color.RED}", 0, "jump", 0).blockingGet()
        val activity = Robolectric.buildActivity(MyAnimationsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        fun titles(): List<String> {
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull {
                (list.findViewHolderForAdapterPosition(it) as? MyDrawViewHolder)?.binding?.titleTextView?.text?.toString()
            }
        }
        // Rows load asynchronously, so the titles are polled until both show. Their order is not
        // checked, hence the comparison of sets.
        AppKoin.waitUntil { titles().size == 2 }
        assertEquals(setOf("run", "jump"), titles().toSet())

        // showDeleteConfirmation is called directly with the id and title, and the positive button
        // of the alert it shows confirms the delete.
        activity.showDeleteConfirmation(gone.id, "jump")
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppKoin.waitUntil { titles() == listOf("run") }
        assertEquals(listOf("run"), titles())
        // With jump removed, the DAO's last animation must be the kept one.
        assertEquals(kept.id, AppKoin.get<net.garvalor.norlalia.service.localdata.AnimationDao>().findAtLast()!!.animation.id)
    }
}
