/*
 * Turns an event into screen state and loads its works. Its init writes the title, the ad flag and
 * one of the two header models into the shared TortaNorDetailViewModel, choosing the battle header
 * when the event has battle info. loadWorks asks the draw source for a Draw, passing an optional
 * filter. It delivers the results on the main thread to the attached view and keeps each
 * subscription in disposables, which the page clears on dispose. With no view attached, results
 * are dropped.
 */
package tortanor

import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import logging.Logger
import app.settings.AppSettings
import app.draw.data.OfficialDrawSource
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaTortaNor
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.ui.tortanor.detail.battle.TortaNorDetailBattleHeaderViewModel

class TortaNorDetailPresenter(
    val tortaNor: NorlaliaTortaNor,
    viewModel: TortaNorDetailViewModel,
    private val worksLoader: OfficialDrawSource,
    appSettings: AppSettings,
    val analytics: AnalyticsTracker,
    private val logger: Logger
) : ViewModel() {

    val disposables = CompositeDisposable()

    var view: TortaNorDetailView? = null

    // lifecycle
    init {
        viewModel.title.value = tortaNor.title
        viewModel.isLoading.value = !appSettings.isAdFree

        // For an event with no battle info, only header is set and battleInfo stays null. The page
        // then shows EventDetailHeader.
        if (tortaNor.battleInfo == null) {
            viewModel.header.value = TortaNorDetailHeaderViewModel(
                bannerImageUrl = tortaNor.bannerImageUrl
            )
        } else {
            val teamOne = tortaNor.battleInfo!!.teamOne
            val teamTwo = tortaNor.battleInfo!!.teamTwo
            viewModel.battleInfo.value = TortaNorDetailBattleHeaderViewModel(
                bannerImageUrl = tortaNor.bannerImageUrl, description = tortaNor.battleInfo!!.description,
                teamOneName = teamOne.name, teamOneColor = teamOne.colorCode.color, teamOnePoint = teamOne.point, teamOneTag = teamOne.tag,
                teamTwoName = teamTwo.name, teamTwoColor = teamTwo.colorCode.color, teamTwoPoint = teamTwo.point, teamTwoTag = teamTwo.tag
            )
        }
    }

    // call from view

    fun loadWorks(filter: String?) {
        val draw = worksLoader.createDraw(tortaNor, filter)
        // Every call adds a new subscription without cancelling the earlier ones, so several loads
        // can each deliver to the view.
        val observer = draw.observeOn(AndroidSchedulers.mainThread()).subscribe({
            view?.showDraw(it)
        }, { e ->
            logger.logError(TAG, e)
            // Every error is logged. Only a DomainException with a non-null message reaches the
            // view, and other errors are shown nowhere.
            when (e) {
                is DomainException -> {
                    e.message?.let {
                        view?.showError(it)
                    }
                }
            }
        })
        disposables.add(observer)
    }

    companion object {
        private const val TAG = "TortaNorDetailPresenter"
    }
}
