/*
 * Drives the draw-size selection page: it fetches the available draw sizes, writes the results and
 * the load status into the shared SelectDrawSizeState, and records a screen event. loadDrawList
 * sets the loading state and subscribes to the source on the main thread. DrawListLoadedConsumer
 * or LoadErrorConsumer then updates the state, and the error state's retry calls loadDrawList
 * again. Subscriptions live in two composite disposables that onCleared disposes together.
 */
package app.drawsize

import analytics.Action
import analytics.AnalyticsTracker
import analytics.NorlaliaSource
import app.data2.PaletteByIdFactory
import app.data2.PaletteSizeFactory
import app.draw.data.DrawListSource
import androidx.lifecycle.ViewModel
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class SelectDrawSizeViewModel(
    var view: SelectDrawSizeView,
    val viewModel: SelectDrawSizeState,
    val defaultDrawSize: DPDrawSize,
    val source: NorlaliaSource,
    val analyticsTracker: AnalyticsTracker,
    val drawListSource: DrawListSource,
    val addDrawSizeUseCase: PaletteSizeFactory,
    val deleteDrawSizeUseCase: PaletteByIdFactory,
) : ViewModel() {
    /**
     * Holds the RxJava 2 load subscriptions; it is separate from disposables because the two
     * RxJava versions use distinct types.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Holds the add and delete subscriptions of the page.
     */
    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun onCleared() {
        compositeDisposable.dispose()
        disposables.dispose()
    }

    fun trackScreen() {
        analyticsTracker.trackScreen(Action.SourceTagAction53(source))
    }

    /**
     * isLoading is the flag that shows the custom size dialog.
     */
    fun onCustomClicked() {
        viewModel.isLoading.value = true
    }

    /**
     * Clears the flag that onCustomClicked sets.
     */
    fun onCancelCustomClicked() {
        viewModel.isLoading.value = false
    }

    fun loadDrawList() {
        viewModel.info.value = InfoView.InfoState.LoadingState

        // Each call adds a new subscription to compositeDisposable, which releases it only in
        // onCleared.
        val draws = drawListSource.createDraws()
        val disposable =
            draws
                .observeOn(AndroidSchedulers.mainThread())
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
