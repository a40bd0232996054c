/*
 * Takes a loaded Draw, clears the presenter's loading flag first, then asks the view, if attached,
 * to open it.
 */
package app.canvases

import io.reactivex.functions.Consumer
import net.garvalor.norlalia.common.model.application.Draw

/** 読み込んだ作品をviewで開く */
internal class DrawLoadedConsumer(private val presenter: CanvasesPresenter) : Consumer<Draw> {
    override fun accept(draw: Draw) {
        presenter.loading = false
        presenter.view?.openDraw(draw)
    }
}
