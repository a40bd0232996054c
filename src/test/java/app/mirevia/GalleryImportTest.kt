package app.mirevia

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.time.Duration
import net.garvalor.norlalia.sns.work.upload.UploadWorkActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import testsupport.KoinReset
import upload.UploadWorkInfo

/** The gallery's "post from library": a picked image of up to 480 px opens the upload screen with it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalleryImportTest {
    @get:Rule val koinReset = KoinReset()

    @Test
    fun pickedImageUpTo480PxOpensTheUploadScreen() {
        val app = RuntimeEnvironment.getApplication()
        // A picker app that answers the gallery's request.
        val picker = ComponentName("picker", "picker.Pick")
        shadowOf(app.packageManager).addActivityIfNotPresent(picker)
        shadowOf(app.packageManager).addIntentFilterForActivity(picker,
            IntentFilter(Intent.ACTION_GET_CONTENT).apply { addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_OPENABLE); addDataType("*/*") })
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = DrawListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val file = File(app.cacheDir, "pick.png")
        Bitmap.createBitmap(480, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        fragment.pickImage()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

        val upload = shadowOf(activity).nextStartedActivity
        assertEquals(UploadWorkActivity::class.java.name, upload.component!!.className)
        val info = upload.getParcelableExtra<UploadWorkInfo>("BUNDLE_KEY_UPLOAD_WORK_INFO")!!
        assertEquals(480, android.graphics.BitmapFactory.decodeFile(info.file.path).width)
    }
}
