package net.garvalor.norlalia.activities

import android.app.Activity
import android.widget.ListView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.models.Canvas
import net.garvalor.norlalia.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppKoin.waitUntil
import java.util.Date

/** The offline app's canvas list: saved canvases are listed newest first and the picked one's id goes back to the editor. */
@RunWith(RobolectricTestRunner::class)
class LoadCanvasActivityTest {
    @get:org.junit.Rule val koinReset = testsupport.KoinReset()
    @Test
    fun pickedCanvasIdIsHandedBack() {
        val pixels = Utils.pixelDataToString(Array(16) { IntArray(16) })
        Canvas("old", 16, 1, pixels, Date(1000), Date(2000)).save()
        val newest = Canvas("new", 16, 1, pixels, Date(1000), Date(3000)).save()

        val activity = Robolectric.buildActivity(LoadCanvasActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.loadCanvasList)!!
        waitUntil { list.adapter != null }
        assertEquals(2, list.adapter.count)
        shadowOf(list).performItemClick(0)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(newest, shadowOf(activity).resultIntent.getLongExtra(CanvasActivity.KEY_CANVAS_ID, -1))
        assertTrue(activity.isFinishing)
    }
}
