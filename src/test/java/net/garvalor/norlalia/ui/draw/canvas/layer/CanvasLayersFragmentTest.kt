/*
 * Opens DrawActivity on an 8x8 white canvas saved through CanvasFromBitmapFactory and shows the
 * layer panel. It adds a layer through the panel's presenter and checks that the list grows to two
 * rows. It then clicks the top row's eye button and reads that layer's visibility from the
 * fragment's view model. The list is diffed off the main thread, so the test polls for the row
 * count and then measures and lays out the RecyclerView by hand before asking for view holders.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import org.robolectric.RuntimeEnvironment
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.data2.CanvasFromBitmapFactory
import account.DeviceClock
import app.settings.PreferenceAppSettings
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.service.localdata.NorlaliaDatabaseFactory
import net.garvalor.norlalia.ui.draw.canvas.DrawActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppKoin
import testsupport.KoinReset

/**
 * The editor's layer panel as DrawActivity opens it: its rows follow the canvas layers (top layer
 * first), and a row's eye icon hides that layer through DrawPresenter.
 */
@RunWith(RobolectricTestRunner::class)
class CanvasLayersFragmentTest {
    @get:Rule val koinReset = KoinReset()

    private val context = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun panelListsLayersAndEyeIconHidesOne() {
        val dao = NorlaliaDatabaseFactory.create(context, PreferenceAppSettings(context)).canvasDao()
        val picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // blockingGet holds the test until the factory's Single yields the Draw that the activity
        // then gets as its DRAW extra.
        val draw: Draw = CanvasFromBitmapFactory(dao, DeviceClock(), context, Schedulers.io())
            .create(picture, "${Color.RED},${Color.WHITE}", 0, "layers", 0).blockingGet()
        val activity = Robolectric.buildActivity(
            DrawActivity::class.java, Intent(context, DrawActivity::class.java).putExtra("DRAW", draw)
        ).setup().get()
        idle()

        activity.showLayerSettingsMenu()
        idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as CanvasLayersFragment
        // addLayer(0) goes to the panel's own presenter and starts from the single layer of the
        // new canvas, which is why two rows are expected.
        fragment.presenter.addLayer(0)
        val list = fragment.binding!!.recyclerView
        AppKoin.waitUntil { list.adapter!!.itemCount == 2 } // the list diffs off the main thread
        // Without a measure and a layout pass the RecyclerView has no view holders, so
        // findViewHolderForAdapterPosition below would return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(2, list.adapter!!.itemCount)

        // Row 0 is the top layer (index 1): its eye icon hides it.
        val row = list.findViewHolderForAdapterPosition(0) as LayerViewHolder
        row.binding.layerItemVisibleButton.performClick()
        idle()
        assertFalse(fragment.viewModel.layers.value!![1].isVisible.value)
    }
}
