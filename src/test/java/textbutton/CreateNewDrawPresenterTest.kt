/*
 * Creates drawings through the new-drawing presenter that Koin builds, and checks what lands in
 * the local database. The create helper hands the presenter a recording view, a fresh view model
 * and a param as Koin parameters, picks a type, sets a 16x8 size and a black-and-white palette,
 * presses create, and pumps the main looper until the view is given a Draw. The test runs it once
 * for a canvas and once for an animation, then reads each back through its DAO and checks the last
 * type kept in AppSettings.
 */
package textbutton

import android.graphics.Color
import android.os.Looper
import app.settings.AppSettings
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.service.localdata.AnimationDao
import net.garvalor.norlalia.service.localdata.CanvasDao
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.KoinReset

/** The new-drawing screen's create job: the chosen type, size and palette become a drawing in the local database. */
@RunWith(RobolectricTestRunner::class)
class CreateNewDrawPresenterTest {
    @get:Rule val koinReset = KoinReset()

    /**
     * Only showDraw is recorded; errors are ignored, so a failed create shows up as the
     * AssertionError at the end of create rather than as a message.
     */
    private class View : CreateNewDrawView {
        var draw: Draw? = null
        override fun showError(message: String) = Unit
        override fun showDraw(draw: Draw) { this.draw = draw }
        override fun showNewDraw(size: DPDrawSize) = Unit
        override fun close() = Unit
    }

    /**
     * The size and palette go into the view model after the type is chosen and before
     * createClicked, which is when the presenter reads them.
     */
    private fun create(type: DrawType, param: CreateNewDrawParam): Draw {
        val view = View()
        val viewModel = CreateNewDrawViewModel()
        val presenter = GlobalContext.get().get<CreateNewDrawPresenter> { parametersOf(view, viewModel, param) }
        presenter.drawTypeSelected(type)
        viewModel.drawSize.value = DPDrawSize(16, 8)
        viewModel.colors.value = listOf(Color.BLACK, Color.WHITE)
        presenter.createClicked()
        // The wait is bounded at 300 rounds of idling plus 10 ms sleeps, so about 3 s plus idle
        // time. The return inside the lambda leaves create as soon as showDraw has fired.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            view.draw?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no drawing was created")
    }

    @Test
    fun createsCanvasOrEventAnimationOfChosenSizeAndPalette() {
        val koin = GlobalContext.get()
        val draw = create(DrawType.CANVAS, CreateNewDrawParam(null, "", 0, 0))
        assertEquals(DrawType.CANVAS, draw.drawType)
        val canvas = koin.get<CanvasDao>().findById(draw.id)!!.canvas
        // The canvas row keeps the palette as one comma-joined string of the colour ints, in the
        // order they were set.
        assertEquals(listOf(16, 8, "${Color.BLACK},${Color.WHITE}"), listOf(canvas.width, canvas.height, canvas.colors))
        assertEquals(DrawType.CANVAS, koin.get<AppSettings>().lastSelectedDrawType)

        val animation = create(DrawType.ANIMATION, CreateNewDrawParam(DrawType.ANIMATION, "cat", 3, 5))
        assertEquals(DrawType.ANIMATION, animation.drawType)
        val saved = koin.get<AnimationDao>().findById(animation.id)!!.animation
        // The animation row takes its tag, odai id and event id from the param: the tag "cat" is
        // saved as the JSON array ["cat"], with odai 3 and event 5.
        assertEquals(listOf(16, 8, "[\"cat\"]", 3, 5), listOf(saved.width, saved.height, saved.tagsJson, saved.odaiId, saved.userEventId))
        // The editor opens it on its one cell's pixels.
        assertEquals(1, koin.get<net.garvalor.norlalia.database.AnimationDao>().findById(animation.id).createActiveColorMaps().size)
    }
}
