/*
 * Opens the upload screen for an 8x8 PNG against the local API server and follows one posting from
 * start to finish. It checks that the tutorial is started first, then the form's layout: the
 * picture fills its box's height, the labels and fields are stacked without overlap, and the back
 * button is 48 dp square. An empty title gives the error toast, and a typed title posts a work
 * that the server then lists with its tags. Posting runs off the main thread, so the test polls
 * the server while idling the main looper.
 */
package upload

import android.content.Context
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.api.NorlaliaApi
import app.databinding2.FragmentUploadWorkBinding
import app.settings.AppSettings
import java.io.File
import net.garvalor.norlalia.R
import net.garvalor.norlalia.sns.common.upload.posttutorial.PostTutorialActivity
import net.garvalor.norlalia.sns.work.upload.UploadWorkActivity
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
import org.robolectric.shadows.ShadowToast
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.AppKoin.signIn
import testsupport.assertStacked
import testsupport.drawUntilPictureFills
import testsupport.shown

/** Posting a drawing: the first time opens the posting tutorial; the form shows the picture at its box's size, each label and counter
 *  with its own field and a back button; an empty title shows the app's error; a title posts the work with its tags. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UploadWorkTest {
    /**
     * The server is up and its base URL is written to preferences before the test body runs, so
     * the upload goes to it.
     */
    @get:Rule val appServer = AppServer()

    @Test
    fun postingADrawingCreatesAWorkWithItsTitleAndTags() {
        val app = RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        // The returned token is used to read the signed-in user's works back from the server.
        val me = signIn()
        koin.get<AppSettings>().userName = "me"
        val png = File(app.cacheDir, "draw.png")
        // An 8x8 transparent PNG is written to the cache dir as the picture to post.
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", png)
        // The info carries the tags sky and sea, which the posted work must come back with; the
        // title is typed into the form later.
        val info = UploadWorkInfo(png, "", listOf("sky", "sea"), false, 0, 0, 0, "#000000")
        val activity = Robolectric.buildActivity(UploadWorkActivity::class.java,
            UploadWorkActivity.IntentFactory.createIntent(app, info, true)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The first upload screen opens the posting tutorial first.
        assertEquals(PostTutorialActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val post = activity.findViewById<android.view.View>(R.id.post_text_button_view)!!
        val box = activity.findViewById<android.view.View>(R.id.image_container)!!
        val form = activity.findViewById<EditWorkInfoView>(R.id.edit_work_info_view)!!.binding
        // The picture must fill the box's inner height, its height minus top and bottom padding;
        // drawUntilPictureFills keeps drawing until the picture has loaded, for at most 5 s.
        assertEquals(box.height - box.paddingTop - box.paddingBottom, DataBindingUtil.findBinding<FragmentUploadWorkBinding>(box)!!.imageView.drawUntilPictureFills())
        // Each view must have a height and start at or below the bottom of the one before it, in
        // window coordinates, from the picture box down to the tag field.
        assertStacked(box, activity.findViewById(R.id.title_label_text_view), form.inputField, form.counterText, activity.findViewById(R.id.caption_label_text_view),
            form.noteField, form.captionText, activity.findViewById(R.id.tag_label_text_view), form.extraField)
        val back = activity.findViewById<android.view.View>(R.id.image_view)!!.shown()
        // Pixels are turned into dp by dividing by the display density and truncating; at density
        // 2.0, a 96 px side becomes 48.
        assertEquals(listOf(48, 48), listOf(back.width(), back.height()).map { (it / app.resources.displayMetrics.density).toInt() })

        // With the title field still empty, post shows the app's zero-length title error as a
        // toast.
        post.performClick()
        assertEquals(app.getString(R.string.title_error_length_zero), ShadowToast.getTextOfLatestToast())

        activity.findViewById<EditWorkInfoView>(R.id.edit_work_info_view)!!.binding.inputField.setText("harbour")
        post.performClick()
        val api = koin.get<NorlaliaApi>()
        // Polls the server up to 100 times, sleeping 50 ms and idling the main looper while no
        // work titled harbour exists, so for roughly 5 s at most; after that, the first call below
        // fails.
        repeat(100) { if (api.getWorks(me).blockingGet().data.works.none { it.title == "harbour" }) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(listOf("sky", "sea"), api.getWorks(me).blockingGet().data.works.first { it.title == "harbour" }.tags)
        // image_view is the back button found above; tapping it finishes the activity.
        activity.findViewById<android.view.View>(R.id.image_view)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
