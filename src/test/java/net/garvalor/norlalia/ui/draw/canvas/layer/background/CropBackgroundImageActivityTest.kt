/*
 * Walks the background-image flow across two activities. DrawActivity is opened on a saved 8x8
 * canvas and an image-pick result is fed back to it. The crop activity it then starts is built
 * from that same intent, its Compose save button is clicked, and the crop result is handed back to
 * the editor. The editor's DrawViewModel is read through Koin's getViewModel, and the test polls
 * until its background image is set before checking the size.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer.background

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.data2.BitmapImportFactory
import java.io.File
import java.time.Duration
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowChoreographer
import testsupport.AppKoin
import testsupport.KoinReset
import app.draw.controller.DrawViewModel as EditorDrawViewModel
import testsupport.composeRoot
import testsupport.clickable

/** The editor's background image: a picked 8x4 image is cropped square (4x4) and comes back to DrawActivity as its background. */
@RunWith(RobolectricTestRunner::class)
class CropBackgroundImageActivityTest {
    @get:Rule val koinReset = KoinReset()

    @Test
    fun pickedImageIsCroppedAndBecomesTheBackground() {
        val app = RuntimeEnvironment.getApplication()
        val picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val draw = GlobalContext.get().get<BitmapImportFactory>(named(DrawType.CANVAS.value)).create(picture, "${Color.WHITE}", 0, "bg", 0).blockingGet()
        // With the choreographer paused and a 16 ms frame delay, frames run only as the main
        // looper's clock advances, which the idleFor call in the wait below does one frame per
        // try.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val editor = Robolectric.buildActivity(DrawActivity::class.java, Intent(app, DrawActivity::class.java).putExtra("DRAW", draw)).setup().get()
        // The picked image as MediaStore decodes it (the legacy shadow sizes it from this hint).
        val picked = Uri.fromFile(File(app.cacheDir, "bg.png"))
        // The size hints are keyed on this Uri, so the very same Uri has to go into the pick
        // result below.
        ShadowBitmapFactory.provideWidthAndHeightHints(picked, 8, 4)
        editor.requestImagePick()
        val pick = shadowOf(editor).nextStartedActivityForResult
        // receiveResult is given the exact intent the editor started, taken from
        // nextStartedActivityForResult, so the result reaches the request that started it.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        val cropIntent = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(CropBackgroundImageActivity::class.java.name, cropIntent.component!!.className)

        val crop = Robolectric.buildActivity(CropBackgroundImageActivity::class.java, cropIntent).setup().get()
        var save: SemanticsNode? = null
        // Each try advances one 16 ms frame before looking again, because the Compose tree and its
        // save button appear only after frames have run.
        AppKoin.waitUntil {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            save = composeRoot(crop.window.decorView)?.let { clickable(it.semanticsOwner.rootSemanticsNode, crop.getString(R.string.save)) }
            save != null
        }
        save!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)

        // The crop activity's result intent is passed back unchanged, as the answer to the crop
        // intent the editor started.
        shadowOf(editor).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        val background = editor.getViewModel<EditorDrawViewModel>().backgroundImage
        AppKoin.waitUntil { background.value != null }
        // Cropping square keeps the shorter side of the hinted 8x4 size: min(8, 4) = 4, so the
        // result is 4 by 4.
        assertEquals(listOf(4, 4), listOf(background.value!!.width, background.value!!.height))
    }
}
