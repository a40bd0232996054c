package app.mirevia

import app.menu.DrawItem
import io.reactivex.rxkotlin.addTo

class LoadDrawHandler(private val presenter: MireViaPresenter?, private val drawViewModel: DrawItem): (DrawItem) -> Unit
{
    override fun invoke(p1: DrawItem) {
        presenter?.let { nonNullPresenter ->
            val favorite = nonNullPresenter.favoriteRepository
                .getFavorite(drawViewModel.id)
            // The call completes on the main scheduler, errors go to DomainErrorConsumer3, and the
            // subscription is kept in the presenter's disposables.
            favorite.applyCompletableSchedulers(favorite, MainScheduler.scheduler)
                .subscribe(
                    com.applovin.exoplayer2.a.g0_2(5, nonNullPresenter, drawViewModel),
                    DomainErrorConsumer3(nonNullPresenter)
                )
                .addTo(nonNullPresenter.disposables)
        }
    }
}
