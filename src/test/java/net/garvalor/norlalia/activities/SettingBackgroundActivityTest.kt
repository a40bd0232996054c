/*
 * Builds the intent with the factory for canvas id 42, starts the activity with it, and checks the
 * action bar title and the preview button text against the fixed background labels.
 */
package net.garvalor.norlalia.activities

import android.widget.Button
import net.garvalor.norlalia.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Setting a canvas background: the picture import screen opens for the canvas, relabelled for a background. */
@RunWith(RobolectricTestRunner::class)
class SettingBackgroundActivityTest {
    @get:org.junit.Rule val koinReset = testsupport.KoinReset()
    @Test
    fun importScreenOpensAsBackgroundSetting() {
        // The activity is started from createIntent so it receives exactly the extras that factory
        // sets.
        val intent = SettingBackgroundActivity.createIntent(RuntimeEnvironment.getApplication(), 42)
        val activity = Robolectric.buildActivity(SettingBackgroundActivity::class.java, intent).setup().get()
        assertEquals("背景を設定", activity.supportActionBar!!.title)
        assertEquals("背景に設定", activity.findViewById<Button>(R.id.update_preview_button)!!.text.toString())
    }
}
