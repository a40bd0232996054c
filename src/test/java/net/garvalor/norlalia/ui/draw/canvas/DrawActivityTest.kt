package net.garvalor.norlalia.ui.draw.canvas

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import account.SystemClock2
import app.data2.BitmapSaveFactoryAlt
import app.settings.PreferenceAppSettings
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garvalor.norlalia.common.model.application.DPPoint
import net.garvalor.norlalia.service.localdata.NorlaliaDatabaseFactory
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.KoinReset
import app.draw.controller.DrawViewModel as EditorDrawViewModel

/** DrawActivity opened on a new canvas as the gallery opens it ("DRAW" extra): a pen tap reaches the shown layer. */
@RunWith(RobolectricTestRunner::class)
class DrawActivityTest {
    @get:Rule val koinReset = KoinReset()

    @Test
    fun newCanvasTakesAPenTap() {
        val context = RuntimeEnvironment.getApplication()
        val dao = NorlaliaDatabaseFactory.create(context, PreferenceAppSettings(context)).canvasDao()
        val picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val draw = BitmapSaveFactoryAlt(dao, SystemClock2(), context, Schedulers.io())
            .create(picture, "${Color.RED},${Color.WHITE}", 0, "tap", 0).blockingGet()
        val intent = Intent(context, DrawActivity::class.java).putExtra("DRAW", draw)
        val activity = Robolectric.buildActivity(DrawActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val screen = activity.getViewModel<EditorDrawViewModel>()
        val presenter = activity.getViewModel<DrawPresenter>()
        presenter.onPenDown(DPPoint(2, 3))
        presenter.onPenUp(DPPoint(2, 3))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(screen.color.value, screen.layers.value!!.first().image.value.getPixel(2, 3))
        assertEquals(Color.WHITE, screen.layers.value!!.first().image.value.getPixel(0, 0))
    }
}
