package app.mirevia

import net.garvalor.norlalia.common.model.application.Draw
import app.menu.DrawItem
import app.threading.MainScheduler
import io.reactivex.disposables.Disposables

class UploadDrawHandler(
    private val presenter: MireViaPresenter?,
    private val drawViewModel: DrawItem
) : (DrawItem) -> Unit {
    override fun invoke(item: DrawItem) {
        // Without a presenter nothing is uploaded.
        presenter?.let { nonNullPresenter ->
            Draw.createDraw(drawViewModel.id).let { targetDraw ->
                val upload = nonNullPresenter.drawSaveFactory.create(targetDraw)
                // Results arrive on the main scheduler, and the subscription is kept in the
                // presenter's disposables (RxJava 2; the repository is on RxJava 3).
                upload.observeOn(MainScheduler.scheduler)
                    .subscribe(
                        UploadWorkInfoConsumer<Any?>(nonNullPresenter)::accept,
                        ErrorMessageConsumer<Throwable>(nonNullPresenter)::accept
                    )
                    .also { nonNullPresenter.disposables.add(Disposables.fromAction(it::dispose)) }
            }
        }
    }
}
