package app.drawsize

import analytics.AnalyticsTracker
import analytics.NorlaliaSource
import app.data2.PaletteByIdFactory
import app.data2.PaletteSizeFactory
import app.draw.data.DrawListSource
import app.threading.MainScheduler
import androidx.lifecycle.ViewModel
import hg.SingleSchedulers
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import wg.CompositeDisposable

class SelectDrawSizeViewModel(
    val view: SelectDrawSizeView,
    val viewModel: SelectDrawSizeState,
    private val defaultDrawSize: DPDrawSize,
    private val source: NorlaliaSource,
    private val sourceInfo: AnalyticsTracker,
    private val scheduler: DrawListSource,
    private val dispatcher: PaletteSizeFactory,
    private val repository: PaletteByIdFactory,
) : ViewModel() {
    /**
     * Holds every load subscription, so onCleared cancels any that are still in flight.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        compositeDisposable.dispose()
    }

    /**
     * Shows loading before subscribing. Each call adds another subscription, so a retry can
     * overlap a load that has not finished.
     */
    fun loadDrawList() {
        viewModel.info.value = InfoView.InfoState.LoadingState.instance

        // On success the list goes to DrawListLoadedConsumer, and on failure the error goes to
        // LoadErrorConsumer.
        val draws = scheduler.createDraws()
        val disposable =
            SingleSchedulers
                .applySchedulers(draws, draws, MainScheduler.scheduler)
                .subscribe(
                    DrawListLoadedConsumer(
                        this,
                    ),
                    LoadErrorConsumer(
                        this,
                    ),
                )
        compositeDisposable.add(disposable)
    }
}
