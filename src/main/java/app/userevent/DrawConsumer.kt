/*
 * Rx consumer that casts each item to Draw and shows it on the presenter's view if one is
 * attached. A non-Draw item throws a ClassCastException.
 */
package app.userevent

import net.garvalor.norlalia.common.model.application.Draw
import io.reactivex.rxjava3.functions.Consumer

class DrawConsumer<T : Any>(val presenter: UserEventDetailPresenter) : Consumer<T> {
    override fun accept(o: T) {
        val draw = o as Draw
        presenter.view?.showDraw(draw)
    }
}
