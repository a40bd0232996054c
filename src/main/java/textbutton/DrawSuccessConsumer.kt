/*
 * Hands a successfully created drawing to the presenter's view; nothing happens if the view is
 * null.
 */
package textbutton

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.common.model.application.Draw

class DrawSuccessConsumer(private val presenter: CreateNewDrawPresenter) : Consumer<Draw> {
    override fun accept(t: Draw) {
        presenter.view?.showDraw(t)
    }

}
