package net.garvalor.norlalia.ui.draw.canvas

import android.graphics.Color
import android.os.Looper
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawType
import java.util.Date
import net.garvalor.norlalia.database.AnimationDao
import net.garvalor.norlalia.extension.toImageByteArray
import net.garvalor.norlalia.ui.draw.animation.Animation
import net.garvalor.norlalia.ui.draw.animation.AnimationCell
import net.garvalor.norlalia.ui.draw.animation.AnimationLayerOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.KoinReset
import app.draw.controller.DrawViewModel as EditorDrawViewModel

/**
 * The animation timeline through DrawPresenter: an added frame reaches the screen's frames (the
 * frame menu reads them), and playing steps to the next frame each 1 / fps seconds, wrapping to 0.
 */
@RunWith(RobolectricTestRunner::class)
class DrawPresenterAnimationTest {
    @get:Rule val koinReset = KoinReset()

    private val view = Proxy.newProxyInstance(
        DrawViewInput::class.java.classLoader, arrayOf(DrawViewInput::class.java)
    ) { _, _, _ -> null } as DrawViewInput

    @After fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun addedFrameIsShownAndPlayStepsThroughFrames() {
        val koin = GlobalContext.get()
        // A new animation as the new-animation path stores it: one frame of three empty cells, 8 fps.
        val dao = koin.get<AnimationDao>()
        dao.insertAnimation(Animation(0, "${Color.RED},${Color.WHITE}", 8, 8, "a", "", Date(), Date(), 0, 0, 0, 0, 8, 0, 0))
        val id = dao.findAtLast().animation.id
        val pixels = ColorMap.create(8, 8).createStringPixelData()
        for (i in 0..2) {
            dao.insertAnimationCell(AnimationCell(0, id, 0, i, 8, 8, pixels, pixels.toImageByteArray(8, 8)))
            dao.insertAnimationLayerOptions(AnimationLayerOptions(0, id, i, true))
        }
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // Playback subscribes on io: run that subscription at once, so the clock's ticks reach it.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val presenter = koin.get<DrawPresenter> { parametersOf(view, Draw(id, DrawType.ANIMATION)) }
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
}
