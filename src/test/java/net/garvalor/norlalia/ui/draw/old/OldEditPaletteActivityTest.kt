/*
 * Starts the old palette editor with a 2 by 2 colour map and a two-colour palette. It then moves
 * the hue meter, saves, and checks both arrays in the result intent.
 */
package net.garvalor.norlalia.ui.draw.old

import android.app.Activity
import android.graphics.Color
import net.garvalor.norlalia.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.KoinReset

/** The old palette editor: the hue meter recolours the first entry, and saving hands colours and map back. */
@RunWith(RobolectricTestRunner::class)
class OldEditPaletteActivityTest {
    @get:Rule val koinReset = KoinReset()

    @Test
    fun anEditedColourIsHandedBack() {
        val app = RuntimeEnvironment.getApplication()
        // Rows of the map. Red is the palette's first entry, which is the one the hue meter edits.
        val map = arrayOf(intArrayOf(Color.RED, Color.BLUE), intArrayOf(Color.BLUE, Color.RED))
        val intent = OldEditPaletteActivity.createIntent(app, map, intArrayOf(Color.RED, Color.BLUE))
        val activity = Robolectric.buildActivity(OldEditPaletteActivity::class.java, intent).setup().get()

        val hue = activity.findViewById<OldMeterView>(R.id.hue_bar_meter_view)!!
        // 85 steps up from red's hue of 0 must reach hue 120, which the assert below builds as
        // pure green.
        repeat(85) { hue.increment() }
        activity.findViewById<android.view.View>(R.id.save_text_view)!!.performClick()

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val green = Color.HSVToColor(floatArrayOf(120f, 1f, 1f))
        assertArrayEquals(intArrayOf(green, Color.BLUE), result.resultIntent.getIntArrayExtra("colors"))
        // The map comes back flattened row by row. Each cell that held red, the old first colour,
        // now holds green, and the blue cells are unchanged.
        assertArrayEquals(intArrayOf(green, Color.BLUE, Color.BLUE, green), result.resultIntent.getIntArrayExtra("color_map"))
    }
}
