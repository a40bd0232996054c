package app.mirevia

import net.garvalor.norlalia.common.model.application.Draw
import app.menu.DrawItem
import io.reactivex.rxkotlin.addTo
import upload.UploadWorkInfo

class UploadDrawHandler(
    private val presenter: MireViaPresenter?,
    private val drawViewModel: DrawItem
) : (DrawItem) -> Unit {
    override fun invoke(p1: DrawItem) {
        // Without a presenter nothing is uploaded.
        presenter?.let { nonNullPresenter ->
            Draw.createDraw(drawViewModel.id).let { targetDraw ->
                val upload = nonNullPresenter.accountRepository.upload(targetDraw)
                // Results arrive on the main scheduler, and the subscription is kept in the
                // presenter's disposables.
                upload.applySingleSchedulers(upload, MainScheduler.scheduler)
                    .subscribe(
                        UploadWorkInfoConsumer2<UploadWorkInfo>(nonNullPresenter),
                        ErrorMessageConsumer<Throwable>(nonNullPresenter)
                    )
                    .addTo(nonNullPresenter.disposables)
            }
        }
    }
}
