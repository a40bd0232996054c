/*
 * On a created Draw, it finishes the view and then passes the draw to showDraw, in that order.
 */
package app.colorconvert

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.application.Draw

class DrawResultConsumer(
    private val presenter: ConvertDrawPresenter
) : Consumer<Draw> {
    override fun accept(item: Draw) {
        presenter.view?.finish()
        presenter.view?.showDraw(item)
    }
}
