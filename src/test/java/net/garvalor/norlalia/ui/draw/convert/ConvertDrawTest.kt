package net.garvalor.norlalia.ui.draw.convert

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import app.drawlist.SelectDrawItemFactory
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.time.Duration
import net.garvalor.norlalia.R
import net.garvalor.norlalia.service.localdata.CanvasDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import testsupport.KoinReset
import testsupport.composeRoot

/**
 * The gallery's convert job: a PNG handed back by the picker is analyzed, reduced to its colors
 * and saved as a canvas (a picture over 192 px a side at 64 on its long side), then the editor is opened on it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConvertDrawTest {
    @get:Rule val koinReset = KoinReset()
    private val app = RuntimeEnvironment.getApplication()

    // Analysis, conversion and saving run on the io scheduler and come back on the main looper.
    private fun <T : Any> waitFor(what: String, probe: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            probe()?.let { return it }
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
        throw AssertionError()
    }

    private fun enabledButton(node: SemanticsNode, text: String): SemanticsNode? {
        val config = node.config
        if (config.contains(SemanticsActions.OnClick) && !config.contains(SemanticsProperties.Disabled) &&
            config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text }
        ) return node
        return node.children.firstNotNullOfOrNull { enabledButton(it, text) }
    }

    @Test
    fun pickedPngBecomesCanvasOfItsSizeAndColours() {
        val file = File(app.cacheDir, "picked.png")
        // Over 192 px a side: analyzed at 192 and converted at 64 on the long side.
        Bitmap.createBitmap(384, 16, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            for (x in 12..23) for (y in 0..15) setPixel(x, y, Color.RED)
        }.compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

        // The page's progress indicator animates without end: frames run only as the clock advances.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = Robolectric.buildActivity(ConvertDrawActivity::class.java).setup().get()
        val pick = waitFor("the image picker") { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        // Save is enabled once the converted image is shown.
        val saveText = activity.getString(R.string.save)
        val save = waitFor("the converted image") {
            composeRoot(activity.window.decorView)?.let { enabledButton(it.semanticsOwner.rootSemanticsNode, saveText) }
        }
        save.config[SemanticsActions.OnClick].action!!.invoke()

        // The picker's intent was recorded among the started ones too: skip it.
        val edit = waitFor("the editor") {
            generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action != Intent.ACTION_GET_CONTENT }
        }
        assertNotNull(edit.component)
        assertEquals(true, activity.isFinishing)

        val dao = GlobalContext.get().get<CanvasDao>()
        val canvas = Single.fromCallable { dao.findAtLast()!!.canvas }.subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf(64, 2), listOf(canvas.width, canvas.height))
        // Two colors need no reduction: the palette is the picture's own, in first-seen order.
        assertEquals("${Color.WHITE},${Color.RED}", canvas.colors)
        assertEquals(Color.WHITE, canvas.backgroundColor)
        // Picked as an event's or a note's image, it shows its render.
        val picked = Single.fromCallable { SelectDrawItemFactory().createItem(dao.findAtLast()!!) }.subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf(64, 2), listOf(picked.image.width, picked.image.height))
    }
}
