/*
 * An RxJava error consumer that sets the item's isLiked flag to the opposite of isLoaded and, when
 * the error is a DomainException with a message, shows that message through the presenter's view.
 */
package app.threads

import io.reactivex.rxjava3.functions.Consumer
import comment.ui.WorkThreadViewModel
import net.garvalor.norlalia.common.model.application.DomainException

class FetchErrorHandler<T : Throwable>(
    private val item: WorkThreadViewModel,
    private val isLoaded: Boolean,
    private val presenter: WorkDetailPresenter,
) : Consumer<T> {
    override fun accept(t: T) {
        // 状態
        item.isLiked.value = !isLoaded
        // エラー時のメッセージ表示
        if (t is DomainException) {
            t.message?.also {
                presenter.view?.showError(it)
            }
        }
    }
}
