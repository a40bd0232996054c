package app.mirevia

import app.menu.DrawItem
import io.reactivex.disposables.Disposables
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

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
            // The repository is on RxJava 3, the presenter's disposables on RxJava 2.
            val observer = presenter.canvasCopyFactory.create(drawViewModel.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ConsumerSingleObserver(
                    DrawSelectedConsumer(presenter),
                    ErrorConsumer<Throwable>(presenter)::accept
                ))
            presenter.disposables.add(Disposables.fromAction(observer::dispose))
        }
    }
}
