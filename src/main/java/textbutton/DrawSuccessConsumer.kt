package textbutton

import net.garvalor.norlalia.common.model.application.Draw

/**
 * Passes a loaded Draw to the view, if one is attached.
 */
class DrawSuccessConsumer<T>(private val presenter: CreateNewDrawPresenter) : yg.c_2<T> {
    override fun accept(t: T) {
        // Throws ClassCastException if the value is not a Draw.
        t as Draw

        presenter.view?.showDraw(t)
    }

}
