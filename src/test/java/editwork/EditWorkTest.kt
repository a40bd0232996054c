/*
 * Opens EditWorkActivity from the intent IntentNavigator builds for a freshly posted work and
 * checks the form's layout. It then replaces the title, taps Update and reads the work back from
 * the API. Native graphics mode lets the picture be drawn and views measured. The helpers from
 * testsupport compare stacking and on-screen bounds and send the tap.
 */
package editwork

import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import app.api.NorlaliaApi
import app.databinding2.UploadEditBaseBinding
import app.navigation.IntentNavigator
import net.garvalor.norlalia.R
import net.garvalor.norlalia.sns.work.upload.edit.EditWorkActivity
import net.garvalor.norlalia.sns.work.upload.edit.EditWorkInfoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.postWork
import testsupport.AppKoin.signIn
import testsupport.assertStacked
import testsupport.shown
import testsupport.drawUntilPictureFills
import testsupport.tap

/** Editing my work from its menu's intent: the form shows the work's picture at its box's size and each label and counter with its own
 *  field; a new title is saved by a tap on Update, scrolled into view above Close, and the screen closes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditWorkTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun editingChangesTheTitle() {
        val koin = GlobalContext.get()
        val api = koin.get<NorlaliaApi>()
        val me = signIn()
        // Posts a work titled "old" for the signed-in user. Its id then fetches the full work that
        // the intent is built from.
        val id = postWork(me, "old")
        val work = api.getWorkDetail(me, id).blockingGet().data.work

        val intent = koin.get<IntentNavigator>().createWorkDetailIntent(RuntimeEnvironment.getApplication(), work)
        val activity = Robolectric.buildActivity(EditWorkActivity::class.java, intent).setup().get()
        val box = activity.findViewById<View>(R.id.image_background_view)!!
        // The drawn picture's height must equal the box's height, so the picture fills its box
        // vertically.
        assertEquals(box.height, DataBindingUtil.findBinding<UploadEditBaseBinding>(box)!!.dotImage.drawUntilPictureFills())
        val form = activity.findViewById<EditWorkInfoView>(R.id.edit_work_info_view)!!.binding
        assertStacked(box, activity.findViewById(R.id.title_label_text_view), form.inputField, form.counterText, activity.findViewById(R.id.caption_label_text_view),
            form.noteField, form.captionText, activity.findViewById(R.id.tag_label_text_view), form.extraField)
        form.inputField.setText("new")
        val save = activity.findViewById<View>(R.id.update_text_view_container)!!
        // With immediate set to true the scroll happens at once, so Update is on screen before its
        // bounds are read.
        save.requestRectangleOnScreen(Rect(0, 0, save.width, save.height), true)
        assertStacked(save, activity.findViewById(R.id.update_text_button_view))
        val place = save.shown()
        // The tap goes to the decor view at the centre of Update's shown bounds, so it passes
        // through normal touch dispatch.
        activity.window.decorView.tap(place.exactCenterX(), place.exactCenterY())
        // Up to 100 rounds of 50 ms, about five seconds, each idling the main looper until the
        // activity finishes. After that the remaining rounds do nothing.
        repeat(100) { if (!activity.isFinishing) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }

        assertTrue(activity.isFinishing)
        // The title is read back from the server, proving the save reached the API and not only
        // the form.
        assertEquals("new", api.getWorkDetail(me, work.id).blockingGet().data.work.title)
    }
}
