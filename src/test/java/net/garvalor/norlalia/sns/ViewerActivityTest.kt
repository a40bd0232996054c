package net.garvalor.norlalia.sns

import analytics.NorlaliaSource
import android.graphics.drawable.BitmapDrawable
import app.api.NorlaliaApi
import android.widget.ImageView
import net.garvalor.norlalia.R
import app.navigation.IntentNavigator
import net.garvalor.norlalia.sns.work.detail.WorkDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppKoin
import testsupport.AppServer
import testsupport.postWork

/** A work's image opens full screen from its detail screen, and the viewer shows the image from the server. */
@RunWith(RobolectricTestRunner::class)
class ViewerActivityTest {
    @get:Rule val appServer = AppServer()

    @Test
    fun workImageOpensFullScreenAndIsShown() {
        val me = AppKoin.signIn()
        val work = AppKoin.get<NorlaliaApi>().getWorkDetail(me, postWork(me, "moon")).blockingGet().data.work
        val intent = AppKoin.get<IntentNavigator>().createWorkDetailIntent(RuntimeEnvironment.getApplication(), work, NorlaliaSource())
        val detail = Robolectric.buildActivity(WorkDetailActivity::class.java, intent).setup().get()
        // WorkDetailPage's thumbnail tap: the page hands the work's image URL to its view, the activity.
        detail.onClickWorkCommentText(work.imageUrl)
        val opened = shadowOf(detail).nextStartedActivity
        assertEquals(work.imageUrl, opened.getStringExtra(ViewerActivity.EXTRA_IMAGE_URL))

        val viewer = Robolectric.buildActivity(ViewerActivity::class.java, opened).setup().get()
        val photo = viewer.findViewById<ImageView>(R.id.photo_view)!!
        // The 4x4 drawing from the server, scaled up to the view with hard pixel edges (not the 24px error image).
        val width = { (photo.drawable as? BitmapDrawable)?.bitmap?.width ?: 0 }
        AppKoin.waitUntil { width() > 24 }
        assertTrue(width() > 24)
    }
}
