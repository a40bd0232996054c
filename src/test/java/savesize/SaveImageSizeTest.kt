package savesize

import org.robolectric.RuntimeEnvironment
import net.garvalor.norlalia.common.model.application.DPDrawSize
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import testsupport.KoinReset

/**
 * Export size selection (the editor's save / share size dialog): the presenter Koin builds offers
 * every scale that keeps the longer side within 2000, hands the chosen scale on, and preselects
 * the size exported last time.
 */
@RunWith(RobolectricTestRunner::class)
class SaveImageSizeTest {
    @get:Rule val koinReset = KoinReset()

    private class RecordingView : SaveImageView {
        val scales = mutableListOf<Int>()
        var finished = false
        override fun showExportScale(selected: Int) { scales += selected }
        override fun onSaveFinished() { finished = true }
    }

    private fun presenter(view: SaveImageView, viewModel: SelectSaveImageSizeViewModel, size: DPDrawSize) =
        GlobalContext.get().get<SelectSaveImageSizePresenter> { parametersOf(view, viewModel, size) }

    @Test
    fun offersScalesUpTo2000AndRemembersTheChosenOne() {
        RuntimeEnvironment.getApplication()
        val size = DPDrawSize(64, 48)
        val view = RecordingView()
        val viewModel = SelectSaveImageSizeViewModel()
        val first = presenter(view, viewModel, size)
        first.onEnter()
        // 2000 / 64 = 31 scales, the largest 1984x1488.
        assertEquals(31, viewModel.exportSizes.value.size)

        first.onChangeScale(5)
        first.onClickOk()
        assertEquals(listOf(5), view.scales)
        assertEquals(true, view.finished)

        // A second dialog preselects the scale of the size saved last (320x240).
        val nextViewModel = SelectSaveImageSizeViewModel()
        presenter(RecordingView(), nextViewModel, size).onEnter()
        assertEquals(5, nextViewModel.exportScale.value)
    }
}
