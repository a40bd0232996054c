package net.garvalor.norlalia.ui.draw.canvas

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPPoint
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawType
import java.util.Date
import net.garvalor.norlalia.database.AnimationDao
import net.garvalor.norlalia.extension.toImageByteArray
import net.garvalor.norlalia.ui.draw.animation.Animation
import net.garvalor.norlalia.ui.draw.animation.AnimationCell
import net.garvalor.norlalia.ui.draw.animation.AnimationLayerOptions
import net.garvalor.norlalia.ui.draw.animation.settings.AnimationSettingsBottomSheetDialogFragment
import net.garvalor.norlalia.ui.draw.animation.timeline.AnimationTimelineFragment
import net.garvalor.norlalia.ui.draw.animation.timeline.addview.AnimationAddView
import app.databinding3.DrawScreenBinding
import androidx.databinding.DataBindingUtil
import app.data2.BitmapImportFactory
import app.data2.AnimationExporter
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.koin.core.qualifier.named
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.KoinReset
import testsupport.shown
import app.draw.controller.DrawViewModel as EditorDrawViewModel
import testsupport.tap

/**
 * The animation timeline through DrawPresenter: an added frame reaches the screen's frames (the
 * frame menu reads them), and playing steps to the next frame each 1 / fps seconds, wrapping to 0;
 * the onion skin shows the previous frame under the canvas of DrawActivity; a lasso selects what it encloses;
 * the animation settings sheet changes the frame rate; a new animation as the app makes it keeps a frame added from
 * its frame strip and drawn on, opens and closes its timeline sheet and is saved as a GIF from the gallery.
 */
@RunWith(RobolectricTestRunner::class)
class DrawPresenterAnimationTest {
    @get:Rule val koinReset = KoinReset()

    private val view = Proxy.newProxyInstance(
        DrawViewInput::class.java.classLoader, arrayOf(DrawViewInput::class.java)
    ) { _, _, _ -> null } as DrawViewInput

    @After fun resetRx() = RxJavaPlugins.reset()

    // A three-layer animation as CreateAnimationServiceImpl stores it: one frame of three empty cells, 8 fps.
    private fun newAnimation(): Int {
        val dao = GlobalContext.get().get<AnimationDao>()
        dao.insertAnimation(Animation(0, "${Color.RED},${Color.WHITE}", 8, 8, "a", "", Date(), Date(), 0, 0, 0, 0, 8, 0, 0))
        val id = dao.findAtLast().animation.id
        val pixels = ColorMap.create(8, 8).createStringPixelData()
        for (i in 0..2) {
            dao.insertAnimationCell(AnimationCell(0, id, 0, i, 8, 8, pixels, pixels.toImageByteArray(8, 8)))
            dao.insertAnimationLayerOptions(AnimationLayerOptions(0, id, i, true))
        }
        return id
    }

    @Test
    fun addedFrameIsShownAndPlayStepsThroughFrames() {
        val id = newAnimation()
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // Playback subscribes on io: run that subscription at once, so the clock's ticks reach it.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val presenter = GlobalContext.get().get<DrawPresenter> { parametersOf(view, Draw(id, DrawType.ANIMATION)) }
        val screen = EditorDrawViewModel()
        presenter.onCreated(view, screen)
        shadowOf(Looper.getMainLooper()).idle()

        presenter.animationOnClickAddFrame()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, screen.frameViewModels.value.size)
        assertEquals(2, screen.frames.value.size)
        assertEquals(0, screen.currentFrameIndex.value)

        presenter.animationOnClickPlay()
        for (expected in listOf(1, 0)) {
            clock.advanceTimeBy(1000L / 8, TimeUnit.MILLISECONDS)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(expected, screen.currentFrameIndex.value)
        }
        presenter.animationOnClickPlay()
    }

    // Deleting a frame before the active one keeps the same frame active, now one place earlier.
    @Test
    fun deletingAnEarlierFrameKeepsTheActiveFrame() {
        val id = newAnimation()
        val presenter = GlobalContext.get().get<DrawPresenter> { parametersOf(view, Draw(id, DrawType.ANIMATION)) }
        val screen = EditorDrawViewModel()
        presenter.onCreated(view, screen)
        shadowOf(Looper.getMainLooper()).idle()
        presenter.animationOnClickAddFrame()
        presenter.animationOnClickAddFrame()
        shadowOf(Looper.getMainLooper()).idle()
        presenter.animationOnClickCell(2, 0)

        presenter.animationOnClickDeleteFrame(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, screen.frames.value.size)
        assertEquals(1, screen.currentFrameIndex.value)
    }

    // New drawing → Animation → Create stores it through CreateNewDrawPresenter's factory (one cell, one layer): a frame
    // added from the frame strip, selected and drawn on keeps its pixel when the editor opens the animation again; the
    // layer button opens the timeline sheet over the editor, where a tap on a frame's number picks it, and the strip
    // stays when the sheet closes; the gallery saves it as a GIF of both frames.
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun newAnimationKeepsTheDrawnAddedFrameAndOpensItsTimeline() {
        val context = RuntimeEnvironment.getApplication()
        val draw = GlobalContext.get().get<BitmapImportFactory>(named(DrawType.ANIMATION.value))
            .create(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), "${Color.RED},${Color.WHITE}", 0, "", 0).blockingGet()
        fun open() = Robolectric.buildActivity(DrawActivity::class.java, Intent(context, DrawActivity::class.java).putExtra("DRAW", draw)).setup()
        val editor = open()
        val presenter = editor.get().getViewModel<DrawPresenter>()
        addFrameCell(editor.get()).performClick()
        presenter.animationOnClickSimpleFrame(View(context), 1)
        presenter.onPenDown(DPPoint(2, 3))
        presenter.onPenUp(DPPoint(2, 3))
        shadowOf(Looper.getMainLooper()).idle()
        editor.pause().stop().destroy()

        val activity = open().get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.getViewModel<EditorDrawViewModel>()
        // Two frames of one cell each, the pixel on the added one.
        val frames = screen.frameViewModels.value.map { frame -> frame.cellViewModels.value.map { it.image.value.getPixel(2, 3) } }
        assertEquals(listOf(listOf(Color.TRANSPARENT), listOf(Color.RED)), frames)
        DataBindingUtil.getBinding<DrawScreenBinding>(activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
            .layerButtonView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val timeline = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as AnimationTimelineFragment
        assertNotNull(timeline.bottomSheetBehavior)
        // The sheet shows over the editor, up from the window's bottom; with frame 1 picked, a tap on frame 0's number
        // view (shown, so not 0 px high) picks frame 0.
        activity.getViewModel<DrawPresenter>().animationOnClickSimpleFrame(View(context), 1)
        val window = activity.window.decorView
        window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(window.height, timeline.requireView().findViewById<View>(R.id.container)!!.shown(whole = false).bottom)
        val number = timeline.requireView().findViewById<ViewGroup>(R.id.timeline_recycler_view)!!.getChildAt(0).findViewById<View>(R.id.frame_number_view)!!
        val place = number.shown(whole = false)
        window.tap(place.exactCenterX(), place.exactCenterY())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, screen.currentFrameIndex.value)
        // Tapped outside, the sheet closes; the frame strip stays.
        timeline.binding!!.optionsLayout.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.fragment_container))
        addFrameCell(activity)

        // The gallery's save as GIF (DrawListFragment.onSaveSizeSelected): both frames, each shown the animation's 0.3 s.
        val uri = GlobalContext.get().get<AnimationExporter>().exportGif(draw.id, 1).blockingGet() as android.net.Uri
        val gif = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        val delays = (0 until gif.size - 5).filter { gif[it] == 0x21.toByte() && gif[it + 1] == 0xF9.toByte() }.map { gif[it + 4] + gif[it + 5] * 256 }
        assertEquals(listOf(30, 30), delays)
    }

    @Test
    fun shareGivesAGifOfTheScaledSize() {
        var shared: android.net.Uri? = null
        val view = Proxy.newProxyInstance(DrawViewInput::class.java.classLoader, arrayOf(DrawViewInput::class.java)) { _, method, args ->
            if (method.name == "share") shared = args[1] as android.net.Uri
            null
        } as DrawViewInput
        val presenter = GlobalContext.get().get<DrawPresenter> { parametersOf(view, Draw(newAnimation(), DrawType.ANIMATION)) }
        presenter.onCreated(view, EditorDrawViewModel())
        presenter.onSelectShareImageSize(3)
        testsupport.AppKoin.waitUntil { shared != null }
        val gif = RuntimeEnvironment.getApplication().contentResolver.openInputStream(shared!!)!!.use { it.readBytes() }
        // GIF89a, then the 8 x 8 animation at scale 3 as the logical screen size.
        assertEquals(listOf("GIF", 24, 24), listOf(String(gif, 0, 3), gif[6] + gif[7] * 256, gif[8] + gif[9] * 256))
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun onionSkinShowsThePreviousFrame() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DrawActivity::class.java)
            .putExtra("DRAW", Draw(newAnimation(), DrawType.ANIMATION))
        val activity = Robolectric.buildActivity(DrawActivity::class.java, intent).setup().get()
        val presenter = activity.getViewModel<DrawPresenter>()
        presenter.onPenDown(DPPoint(2, 3))
        presenter.onPenUp(DPPoint(2, 3))
        presenter.animationOnClickAddFrame()
        presenter.animationOnClickCell(1, 0)
        presenter.setOnionSkinPrevious(true)
        presenter.applyOnionSkinOpacity(0.25f)
        shadowOf(Looper.getMainLooper()).idle()
        val onionSkin = activity.findViewById<View>(R.id.onion_skin_previous_frame_view)!!
        assertEquals(0.75f, onionSkin.alpha, 0f)
        assertEquals(Color.RED, pixel(onionSkin))

        presenter.setOnionSkinPrevious(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Color.TRANSPARENT, pixel(onionSkin))
    }

    @Test
    fun settingsSheetRaisesAndLowersTheFrameRate() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DrawActivity::class.java)
            .putExtra("DRAW", Draw(newAnimation(), DrawType.ANIMATION))
        val activity = Robolectric.buildActivity(DrawActivity::class.java, intent).setup().get()
        val sheet = AnimationSettingsBottomSheetDialogFragment.createInstance()
        sheet.show(activity.supportFragmentManager, AnimationSettingsBottomSheetDialogFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        val fps = sheet.requireView().findViewById<TextView>(R.id.frame_per_seconds_text_view)!!
        sheet.requireView().findViewById<View>(R.id.frame_per_seconds_plus_view)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("9", fps.text.toString())
        repeat(2) { sheet.requireView().findViewById<View>(R.id.frame_per_seconds_minus_view)!!.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("7", fps.text.toString())
    }

    // A lasso (1, 1) → (5, 1) → (5, 5), closed back to (1, 1): moved by (2, 3), it takes the dot it encloses, (4, 2),
    // and leaves (2, 4) beside it.
    @Test
    fun lassoSelectsTheEnclosedPixels() {
        val presenter = GlobalContext.get().get<DrawPresenter> { parametersOf(view, Draw(newAnimation(), DrawType.ANIMATION)) }
        val screen = EditorDrawViewModel()
        presenter.onCreated(view, screen)
        for (p in listOf(DPPoint(4, 2), DPPoint(2, 4))) { presenter.onPenDown(p); presenter.onPenUp(p) }
        presenter.onClickLasso()
        presenter.onPenDown(DPPoint(1, 1))
        presenter.onPointerUpdated(DPPoint(1, 1), DPPoint(5, 1))
        presenter.onPointerUpdated(DPPoint(5, 1), DPPoint(5, 5))
        presenter.onPenUp(DPPoint(5, 5))
        presenter.onClickMove()
        presenter.onPenDown(DPPoint(4, 2))
        presenter.onPointerMoved(MovementPoint(2, 3))
        presenter.onPenUp(DPPoint(6, 5))
        shadowOf(Looper.getMainLooper()).idle()
        val layer = screen.layers.value!![0].image.value
        assertEquals(listOf(Color.RED, Color.TRANSPARENT, Color.RED), listOf(layer.getPixel(6, 5), layer.getPixel(4, 2), layer.getPixel(2, 4)))
    }

    // The editor's frame strip as a person reaches it, the tools panel scrolled to it and the window drawn: its last
    // cell adds a frame (a second on first, as the cell lets one tap through a second). The first frame shows whole as a 32dp
    // square (the item the strip centres) with its picture's layers filling it inside the 1dp border; the 48dp add cell after the last frame.
    private fun addFrameCell(activity: DrawActivity): View {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val strip = activity.findViewById<RecyclerView>(R.id.animation_frame_recycler_view)!!
        strip.requestRectangleOnScreen(Rect(0, 0, strip.width, strip.height), true)
        val root = activity.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        strip.shown(whole = false)
        val frame = strip.getChildAt(0).also { it.shown() }
        val picture = frame.findViewById<LayerContainerView>(R.id.layer_container_view)
        assertEquals(listOf(32, 32, 30, 30, 1), listOf(frame.width, frame.height, picture?.width, picture?.height, picture?.layers?.size))
        val add = strip.getChildAt(strip.childCount - 1) as AnimationAddView
        add.shown()
        assertEquals(listOf(48, 48, true), listOf(add.width, add.height, add.left >= strip.getChildAt(strip.childCount - 2).right))
        return add
    }

    private fun pixel(view: View): Int {
        view.measure(View.MeasureSpec.makeMeasureSpec(8, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 8, 8)
        return Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }.getPixel(2, 3)
    }
}
