/*
 * Success callback for draw creation: it hides the info view, clears the presenter's loading flag
 * so later taps are accepted, and asks the router to show the draw.
 */
package app.jalnerel

import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class DrawSavedHandler(private val viewModel: JalneRelPresenter) : io.reactivex.functions.Consumer<Draw> {
    override fun accept(draw: Draw) {
        viewModel.run {
            viewModel.infoType.value = InfoView.InfoState.HiddenState

            isLoading = false
            router?.showDraw(draw)
        }
    }
}
