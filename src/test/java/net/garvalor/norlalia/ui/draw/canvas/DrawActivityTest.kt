package net.garvalor.norlalia.ui.draw.canvas

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import account.DeviceClock
import animation.framemenu.AnimationLayerMenuDialogFragment
import app.data2.CanvasFromBitmapFactory
import app.settings.AppSettings
import app.settings.PreferenceAppSettings
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPPoint
import net.garvalor.norlalia.ui.draw.canvas.layer.LayerViewHolder
import net.garvalor.norlalia.ui.draw.animation.timeline.numberview.AnimationNumberView
import net.garvalor.norlalia.service.localdata.NorlaliaDatabaseFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.AppKoin
import testsupport.KoinReset
import testsupport.shown
import androidx.databinding.DataBindingUtil
import app.databinding3.DrawScreenBinding
import app.color.DrawArea
import app.color.Point2
import net.garvalor.norlalia.common.model.application.DPDrawSize
import app.draw.controller.DrawViewModel as EditorDrawViewModel
import app.draw.PreviewSettingsBottomSheetDialogFragment
import app.pastemenu.PasteMenuDialogFragment
import toolmenu.*
import com.google.android.material.tabs.TabLayout
import net.garvalor.norlalia.ui.draw.canvas.editpalette.*
import net.garvalor.norlalia.ui.draw.v2.EditColorValueFragment
import testsupport.tap

/** DrawActivity opened on a new canvas as the gallery opens it ("DRAW" extra): a pen tap reaches the shown layer; its buttons open their menus. */
@RunWith(RobolectricTestRunner::class)
class DrawActivityTest {
    @get:Rule val koinReset = KoinReset()

    private fun open(size: Int = 8): DrawActivity {
        val context = RuntimeEnvironment.getApplication()
        val dao = NorlaliaDatabaseFactory.create(context, PreferenceAppSettings(context)).canvasDao()
        val picture = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val draw = CanvasFromBitmapFactory(dao, DeviceClock(), context, Schedulers.io())
            .create(picture, "${Color.RED},${Color.WHITE}", 0, "tap", 0).blockingGet()
        val intent = Intent(context, DrawActivity::class.java).putExtra("DRAW", draw)
        return Robolectric.buildActivity(DrawActivity::class.java, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun newCanvasTakesAPenTap() {
        val activity = open()
        val screen = activity.getViewModel<EditorDrawViewModel>()
        val presenter = activity.getViewModel<DrawPresenter>()
        presenter.onPenDown(DPPoint(2, 3))
        presenter.onPenUp(DPPoint(2, 3))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(screen.color.value, screen.layers.value!!.first().image.value.getPixel(2, 3))
        assertEquals(Color.WHITE, screen.layers.value!!.first().image.value.getPixel(0, 0))
        // A canvas has no frame strip (an animation's, DrawPresenterAnimationTest).
        assertEquals(View.GONE, activity.findViewById<View>(R.id.animation_frame_recycler_view)!!.visibility)
    }

    /** A tool tapped again opens its menu (a first tap only picks it); the others open theirs at once. */
    @Test
    fun buttonsOpenTheirMenus() {
        val activity = open()
        val fm = activity.supportFragmentManager
        val before = fm.fragments.size
        fun view(id: String) = activity.findViewById<View>(activity.resources.getIdentifier(id, "id", activity.packageName))!!
        fun menu(tag: String, vararg buttons: String): Fragment? {
            buttons.forEach { view("${it}_button_view").performClick() }
            shadowOf(Looper.getMainLooper()).idle()
            return fm.findFragmentByTag("${tag}MenuDialogFragment")?.also { (it as DialogFragment).dismissNow() }
        }
        assertTrue(menu("Eraser", "eraser", "eraser") is EraserMenuDialogFragment)
        assertTrue(menu("Pen", "pen", "pen") is PenMenuDialogFragment)
        assertTrue(menu("Shape", "shape", "shape") is ShapeMenuDialogFragment)
        assertTrue(menu("Shape", "fill", "fill") is FillMenuDialogFragment)
        assertTrue(menu("Select", "select", "select") is SelectSelectionToolDialogFragment)
        assertTrue(menu("Flip", "flip") is FlipMenuDialogFragment)
        assertTrue(menu("Rotate", "rotate") is RotateMenuDialogFragment)
        assertTrue(menu("SelectResize", "select_resize") is SelectResizeMenuFragment)
        assertTrue(menu("Canvas", "view_settings_menu") is ViewSettingsMenuDialogFragment)
        // Paste's long click: the menu of the copied pixels, none before a copy.
        view("paste_button_view").performLongClick()
        activity.getViewModel<DrawPresenter>().run { onPenDown(DPPoint(0, 0)); onPointerUpdated(DPPoint(0, 0), DPPoint(1, 1)); onPenUp(DPPoint(1, 1)) }
        view("copy_button_view").performClick()
        view("paste_button_view").performLongClick()
        (view("draw_preview_view") as ViewGroup).getChildAt(1).performClick()
        assertTrue(menu("Paste") is PasteMenuDialogFragment)
        assertTrue(fm.findFragmentByTag("PreviewSettingsBottomSheetDialogFragment") is PreviewSettingsBottomSheetDialogFragment)
        assertEquals(before + 1, fm.fragments.size)
    }

    /** The timeline layer menu's opacity slider: a free user's drag snaps back, a premium user's sets the canvas layer's opacity. */
    @Test
    fun layerOpacityDragIsPremiumOnly() {
        val activity = open()
        fun layer() = activity.findViewById<LayerContainerView>(R.id.layer_container_view)!!.layers[0]
        fun drag(progress: Int): Int {
            activity.showAnimationLayerMenu(0, AnimationNumberView(activity, null))
            shadowOf(Looper.getMainLooper()).idle()
            val menu = activity.supportFragmentManager.findFragmentByTag("AnimationLayerMenuDialogFragment") as AnimationLayerMenuDialogFragment
            val bar = menu.requireView().findViewById<SeekBar>(R.id.opacity_seek_bar)!!
            val listener = shadowOf(bar).onSeekBarChangeListener
            listener.onStartTrackingTouch(bar)
            bar.progress = progress
            listener.onStopTrackingTouch(bar)
            menu.dismissNow()
            return bar.progress
        }
        assertEquals(0, drag(40))
        assertEquals(1f, layer().alpha)
        AppKoin.get<AppSettings>().isPremium = true
        assertEquals(40, drag(40))
        // The opacity stays through a stroke on the layer.
        activity.getViewModel<DrawPresenter>().run { onPenDown(DPPoint(1, 1)); onPenUp(DPPoint(1, 1)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0.6f, layer().alpha)
    }

    /** Each edit-palette tab shows its page; a hue step on the value page changes the current colour. */
    @Test
    fun editPaletteTabsShowTheirPages() {
        val activity = open()
        val tabs = activity.findViewById<TabLayout>(R.id.edit_palette_tab_layout)!!
        fun page(tab: Int): Fragment? {
            tabs.getTabAt(tab)!!.select()
            shadowOf(Looper.getMainLooper()).idle()
            return activity.supportFragmentManager.findFragmentById(R.id.edit_palette_fragment_container)
        }
        assertTrue(page(2) is EditColorDorsaVanFragment)
        val colors = activity.getViewModel<DrawViewModel>()
        val red = colors.currentColor.value
        (page(1) as EditColorValueFragment).requireView().findViewById<View>(R.id.hue_increment_image_view)!!.performClick()
        assertNotEquals(red, colors.currentColor.value)
        assertTrue(page(0) is EditColorPresetFragment)
    }

    private fun DrawActivity.drawn(): Bitmap {
        shadowOf(Looper.getMainLooper()).idle()
        val window = window.decorView
        return Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
    }

    private fun DrawActivity.binding() = DataBindingUtil.getBinding<DrawScreenBinding>(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    /** Layer opens the layer sheet over the editor, whole inside the window; a layer's row shows its 48dp picture, eye and
     * settings icons and opacity slider apart. */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun layerSheetShowsInTheWindow() {
        val activity = open()
        activity.binding().layerButtonView.performClick()
        activity.drawn()
        val sheet = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView().findViewById<View>(R.id.container)!!
        assertEquals(activity.window.decorView.height, sheet.shown().bottom)
        val row = (sheet.findViewById<RecyclerView>(R.id.layer_recycler_view)!!.findViewHolderForAdapterPosition(0) as LayerViewHolder).binding
        val parts = with(row) { listOf(layerItemImage, layerItemVisibleButton, layerItemSettingButton, opacitySeekBar) }.map { it.shown() }
        assertEquals(listOf(48, 48), listOf(parts[0].width(), parts[0].height()))
        parts.forEach { a -> parts.forEach { b -> assertTrue("$a apart from $b", a === b || !a.isEmpty && !Rect.intersects(a, b)) } }
    }

    /** The back button shows whole in the window, 48dp square, and a touch on it closes the editor. */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun backButtonClosesTheEditor() {
        val activity = open()
        activity.drawn()
        val back = activity.findViewById<View>(R.id.back_image_view)!!.shown()
        assertEquals(listOf(48, 48), listOf(back.width(), back.height()))
        activity.window.decorView.tap(back.exactCenterX(), back.exactCenterY())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    /** The canvas is a square as wide as the window: a touch at (310, 195) on a 16 x 16 drawing picks cell (15, 9), and the
     * dot button paints it where the picture shows it, under the touch, in the window too. */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun touchPicksTheCellDrawnUnderIt() {
        val activity = open(16)
        val window = activity.window.decorView
        activity.drawn()
        val canvas = activity.findViewById<View>(R.id.canvas_view)!!.shown()
        assertEquals(listOf(window.width, window.width), listOf(canvas.width(), canvas.height()))
        window.tap(canvas.left + 310f, canvas.top + 195f)
        activity.binding().pushButtonView.tap(1f, 1f)
        val screen = activity.getViewModel<EditorDrawViewModel>()
        assertEquals(screen.color.value, screen.layers.value!!.first().image.value.getPixel(15, 9))
        // The window shows the painted cell over the canvas's background.
        assertEquals(screen.color.value, activity.drawn().getPixel(canvas.left + 310, canvas.top + 195))
        val picture = activity.findViewById<View>(R.id.layer_container_view)!!
        val pixels = Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888).also { picture.draw(Canvas(it)) }
        assertEquals(screen.color.value, pixels.getPixel(310, 195))
    }

    /** After a zoom to the lower-right quarter (cells 8..15, each 40 px), a touch at (310, 195) picks cell (15, 12) and the
     * layers, cropped to the same quarter, show it painted under the touch. */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun zoomedTouchPicksTheCellDrawnUnderIt() {
        val activity = open(16)
        activity.getViewModel<DrawPresenter>().onVisibleAreaChanged(DrawArea(Point2(8, 8), DPDrawSize(8, 8)))
        activity.drawn()
        val canvas = activity.findViewById<View>(R.id.canvas_view)!!.shown()
        activity.window.decorView.tap(canvas.left + 310f, canvas.top + 195f)
        activity.binding().pushButtonView.tap(1f, 1f)
        val screen = activity.getViewModel<EditorDrawViewModel>()
        assertEquals(screen.color.value, screen.layers.value!!.first().image.value.getPixel(15, 12))
        activity.drawn()
        val picture = activity.findViewById<View>(R.id.layer_container_view)!!
        val pixels = Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888).also { picture.draw(Canvas(it)) }
        assertEquals(screen.color.value, pixels.getPixel(310, 195))
    }
}
