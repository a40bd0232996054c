package app.mirevia

import app.menu.DrawItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver

class DrawSelectionHandler(
    private val presenter: MireViaPresenter?,
    private val drawViewModel: DrawItem
) : Function1<DrawItem, Unit> {

    /**
     * The bookmark is made from the DrawItem captured at construction; the drawItem argument is
     * not read.
     */
    override fun invoke(drawItem: DrawItem) {
        val presenter = presenter
        if (presenter != null) {
            // Kept in the presenter's disposables so the request can be disposed along with the
            // presenter.
            presenter.disposables.add(
                presenter.bookmarkRepository.create(drawViewModel.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(ConsumerSingleObserver(
                        DrawSelectedConsumer(presenter),
                        PresenterErrorConsumer(presenter)
                    ))
            )
        }
    }
}
