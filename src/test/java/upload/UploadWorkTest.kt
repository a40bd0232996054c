package upload

import android.content.Context
import android.os.Looper
import app.api.NorlaliaApi
import app.settings.AppSettings
import java.io.File
import net.garvalor.norlalia.R
import net.garvalor.norlalia.sns.common.upload.posttutorial.PostTutorialActivity
import net.garvalor.norlalia.sns.work.upload.UploadWorkActivity
import net.garvalor.norlalia.sns.work.upload.edit.EditWorkInfoView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.AppKoin.signIn

/** Posting a drawing: the first time opens the posting tutorial; an empty title shows the app's error; a title posts the work with its tags. */
@RunWith(RobolectricTestRunner::class)
class UploadWorkTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun postingADrawingCreatesAWorkWithItsTitleAndTags() {
        val app = RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        val me = signIn()
        koin.get<AppSettings>().userName = "me"
        val png = File(app.cacheDir, "draw.png")
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", png)
        val info = UploadWorkInfo(png, "", listOf("sky", "sea"), false, 0, 0, 0, "#000000")
        val activity = Robolectric.buildActivity(UploadWorkActivity::class.java,
            UploadWorkActivity.IntentFactory.createIntent(app, info, true)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The first upload screen opens the posting tutorial first.
        assertEquals(PostTutorialActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val post = activity.findViewById<android.view.View>(R.id.post_text_button_view)!!

        post.performClick()
        assertEquals(app.getString(R.string.title_error_length_zero), ShadowToast.getTextOfLatestToast())

        activity.findViewById<EditWorkInfoView>(R.id.edit_work_info_view)!!.binding.inputField.setText("harbour")
        post.performClick()
        val api = koin.get<NorlaliaApi>()
        repeat(100) { if (api.getWorks(me).blockingGet().data.works.none { it.title == "harbour" }) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(listOf("sky", "sea"), api.getWorks(me).blockingGet().data.works.first { it.title == "harbour" }.tags)
    }
}
