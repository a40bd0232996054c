package app.mirevia

import app.menu.DrawItem
import app.threading.MainScheduler
import io.reactivex.disposables.Disposables

class LoadDrawHandler(private val presenter: MireViaPresenter?, private val drawViewModel: DrawItem): (DrawItem) -> Unit
{
    override fun invoke(item: DrawItem) {
        presenter?.let { nonNullPresenter ->
            val favorite = nonNullPresenter.canvasDuplicateFactory
                .create(drawViewModel.id)
            // The copy completes on the main scheduler and the canvas list is loaded again with
            // it, errors are shown, and the subscription is kept in the presenter's disposables.
            favorite.observeOn(MainScheduler.scheduler)
                .subscribe(
                    { nonNullPresenter.loadCanvases() },
                    ErrorConsumer<Throwable>(nonNullPresenter)::accept
                )
                .also { nonNullPresenter.disposables.add(Disposables.fromAction(it::dispose)) }
        }
    }
}
