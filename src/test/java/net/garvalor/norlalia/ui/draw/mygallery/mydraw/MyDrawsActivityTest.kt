/*
 * Seeds a canvas titled "sky" through the factory registered in Koin. The test then drives
 * MyDrawsActivity's presenter instead of its views. It waits for the item in
 * presenter.projects.items, opens it and checks that DrawActivity was started. Finally it deletes
 * the item and waits for it to leave the list.
 */
package net.garvalor.norlalia.ui.draw.mygallery.mydraw

import android.graphics.Bitmap
import android.graphics.Color
import app.data2.BitmapImportFactory
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppKoin
import testsupport.KoinReset

/** My draws: a saved canvas is listed, opens in the editor, and is gone once deleted. */
@RunWith(RobolectricTestRunner::class)
class MyDrawsActivityTest {
    @get:Rule val koinReset = KoinReset()

    @Test
    fun listsOpensAndDeletesMyCanvas() {
        val picture = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        GlobalContext.get().get<BitmapImportFactory>(named(DrawType.CANVAS.value)).create(picture, "${Color.RED}", 0, "sky", 0).blockingGet()

        val activity = Robolectric.buildActivity(MyDrawsActivity::class.java).setup().get()
        // items is read once and then polled. The waits rely on this same list object reflecting
        // later loads and the deletion.
        val items = activity.presenter.projects.items
        AppKoin.waitUntil { items.any { it.title.value == "sky" } }
        val sky = items.first { it.title.value == "sky" }
        // The item keeps the type it was created with.
        assertEquals(DrawType.CANVAS, sky.type)

        activity.presenter.onClickItem(sky)
        assertEquals(DrawActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Deletion takes both the id and the type, and its effect is awaited below.
        activity.presenter.deleteMyWork(sky.id, sky.type)
        AppKoin.waitUntil { items.none { it.title.value == "sky" } }
        assertTrue(items.none { it.title.value == "sky" })
    }
}
