/*
 * Tests the gallery tab's import of an image from a picker. pick registers a fake activity
 * answering GET_CONTENT with openable data of any type, then attaches DrawListFragment to an empty
 * activity. It calls pickImage and feeds back a RESULT_OK intent carrying the file's Uri. A 480 px
 * wide PNG must start UploadWorkActivity with an UploadWorkInfo whose file decodes to the same
 * width. A 481 px image must start no upload and must show the upload error text. The class uses
 * native graphics, and the refusal test switches to legacy so size hints apply.
 */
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
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowChoreographer
import testsupport.KoinReset
import upload.UploadWorkInfo

/** The gallery's "post from library": a picked image of up to 480 px opens the upload screen with it; a wider one is refused. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalleryImportTest {
    @get:Rule val koinReset = KoinReset()

    private val app = RuntimeEnvironment.getApplication()

    // The gallery tab handed the picked file back by a picker app; returns the activity and the tab.
    private fun pick(file: File): Pair<AppCompatActivity, DrawListFragment> {
        val picker = ComponentName("picker", "picker.Pick")
        // Registers an activity whose filter matches the picker intent, so the started request can
        // be resolved.
        shadowOf(app.packageManager).addActivityIfNotPresent(picker)
        shadowOf(app.packageManager).addIntentFilterForActivity(picker,
            IntentFilter(Intent.ACTION_GET_CONTENT).apply { addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_OPENABLE); addDataType("*/*") })
        // Pausing the choreographer keeps frames from running until the test idles the looper
        // itself.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = DrawListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.pickImage()
        // The request carries the picker intent, and receiveResult answers it as if the user had
        // chosen the file.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // One 16 ms frame of main-looper time lets the fragment handle the result.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        return activity to fragment
    }

    @Test
    fun pickedImageUpTo480PxOpensTheUploadScreen() {
        val file = File(app.cacheDir, "pick.png")
        // 480 is the widest accepted width, so exactly 480 is the boundary case that must pass.
        Bitmap.createBitmap(480, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        val upload = shadowOf(pick(file).first).nextStartedActivity
        assertEquals(UploadWorkActivity::class.java.name, upload.component!!.className)
        val info = upload.getParcelableExtra<UploadWorkInfo>("BUNDLE_KEY_UPLOAD_WORK_INFO")!!
        // The file handed on keeps the full 480 width.
        assertEquals(480, android.graphics.BitmapFactory.decodeFile(info.file.path).width)
    }

    // The size check reads MediaStore's decoding, which only the legacy shadow sizes from a hint.
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    fun pickedImageWiderThan480PxIsRefused() {
        val file = File(app.cacheDir, "wide.png")
        // Only the hint sets the decoded size, and the file itself is never written.
        ShadowBitmapFactory.provideWidthAndHeightHints(Uri.fromFile(file), 481, 8)
        val (activity, fragment) = pick(file)
        // Drains every started activity, and none may be the upload screen.
        assertEquals(false, generateSequence { shadowOf(activity).nextStartedActivity }.any { it.component?.className == UploadWorkActivity::class.java.name })
        // The error text is looked up from the fragment's root view by the text_view id.
        val toast = fragment.requireView().rootView.findViewById<android.widget.TextView>(net.garvalor.norlalia.R.id.text_view)
        assertEquals(app.getString(net.garvalor.norlalia.R.string.upload_image_error), toast?.text?.toString())
    }
}
