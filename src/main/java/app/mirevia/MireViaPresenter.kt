/*
 * Loads the data behind the gallery screen and writes the results into the view state: the daily
 * theme through netaSource, and the user's animations and canvases through drawPagerFactory. Each
 * load switches to the main thread before it touches state. Each is kept in disposables, so
 * disposing that composite ends every pending load at once. Loading, empty and error results are
 * published as InfoView states, and failures are logged as warnings through crashLogger. Helper
 * classes in this package take the presenter and read or write its public fields, such as
 * interstitialAd, neta and view.
 */
package app.mirevia

import app.data2.AnimationCopyFactory
import app.data2.CanvasCopyFactory
import app.data2.CanvasDuplicateFactory
import app.data2.CanvasLoaderFactory
import app.data2.AnimationExporter
import app.data2.DrawSaveFactory
import app.data2.PaletteLoaderFactory
import app.data2.ThumbnailMaker
import app.draw.data.DrawPagerFactory
import app.draw.data.GetMyDrawsResponse
import app.drawing.DrawUpdateListener
import app.history.AnimationDeleter
import app.menu.DrawItem
import app.settings.AppSettings
import app.settings.ResourceProvider
import app.settings.UriToFileResolver
import analytics.AnalyticsTracker
import com.google.android.gms.ads.interstitial.InterstitialAd
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver
import logging.Logger
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaNeta
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.service.localdata.AnimationDao
import net.garvalor.norlalia.service.localdata.CanvasDao
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import repository.NetaSource
import java.util.Date

/**
 * view is nullable, and the helpers in this package call it only through ?., so with no view
 * attached, messages and dialogs are dropped without error.
 */
class MireViaPresenter(
    val view: MireViaView?,
    val viewModel: MireViaViewState,

    val canvasUpdateListener: DrawUpdateListener,
    val animationUpdateListener: DrawUpdateListener,
    val drawPagerFactory: DrawPagerFactory,
    val canvasDao: CanvasDao,
    val animationDeleter: AnimationDeleter,
    val animationCopyFactory: AnimationCopyFactory,
    val animationExporter: AnimationExporter,
    val animationDao: AnimationDao,
    val resources: ResourceProvider,
    val analyticsTracker: AnalyticsTracker,
    val netaSource: NetaSource,
    val paletteLoaderFactory: PaletteLoaderFactory,
    val canvasDuplicateFactory: CanvasDuplicateFactory,
    val canvasCopyFactory: CanvasCopyFactory,
    val canvasLoaderFactory: CanvasLoaderFactory,
    val thumbnailMaker: ThumbnailMaker,
    val strings: ResourceProvider,
    val crashLogger: Logger,
    val premiumChecker: AppSettings,
    val drawSaveFactory: DrawSaveFactory,
    val uriToFileResolver: UriToFileResolver
) {
    internal val loadDisposables = CompositeDisposable()
    /**
     * Shared by the loads here and by DrawSelectionHandler. It is an RxJava 2 composite, so RxJava
     * 3 subscriptions are added wrapped in Disposables.fromAction.
     */
    public val disposables = CompositeDisposable()
    /**
     * Written by AdLoadCallback: the loaded ad, or null after a failed load.
     */
    var interstitialAd: InterstitialAd? = null
    var interstitialShown: Boolean = false
    /**
     * The last theme received, set by NetaLoadedHandler before it updates the view state; it stays
     * null until the first successful load.
     */
    var neta: NorlaliaNeta? = null

    /**
     * Loads the daily theme and the official event shown at the top of the gallery (GET /neta);
     * NetaLoadedHandler fills contentState and title.
     */
    fun loadNeta() {
        // The handlers implement RxJava 2 Consumer and are passed to the RxJava 3 subscribe as
        // accept references. The returned disposable is wrapped so the RxJava 2 composite can hold
        // it.
        netaSource.load()
            .map { it as NorlaliaNeta }
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(NetaLoadedHandler<NorlaliaNeta>(this)::accept, NetaErrorHandler<Throwable>(this)::accept)
            .also { disposables.add(Disposables.fromAction(it::dispose)) }
    }

    /**
     * Shows the loading state, then fetches the first page of animations keyed by the current
     * time. listInfoState ends as Hidden, as an empty-list message, or as an error.
     */
    fun loadAnimations() {
        viewModel.listInfoState.value = InfoView.InfoState.LoadingState
        disposables.add(
            drawPagerFactory.createPager(DrawType.ANIMATION, PagingKey(Date()), true)
                .map { it as GetMyDrawsResponse }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ConsumerSingleObserver(
                    Consumer<GetMyDrawsResponse> { data ->
                        val viewModels = data.drawCompatibles.map {
                            // Each DrawCompatible becomes one DrawItem, so drawList keeps the
                            // response's order and size.
                            DrawItem.DrawItemFactory.fromDrawCompatible(it)
                        }
                        viewModel.drawList.value = viewModels
                        viewModel.listInfoState.value =
                            if (viewModels.isEmpty()) {
                                // A page with zero items shows the no_animation text instead of a
                                // blank list; drawList is still set to the empty list just before
                                // this.
                                InfoView.InfoState.Message(resources.getString(R.string.no_animation))
                            } else {
                                InfoView.InfoState.HiddenState
                            }
                    },
                    Consumer<Throwable> { throwable ->
                        val errorMessage = (throwable as? DomainException)?.message
                            ?: resources.getString(R.string.unknown_error)
                        // A DomainException with a null message, like any other throwable, shows
                        // the generic unknown_error text; drawList keeps its previous value.
                        viewModel.listInfoState.value = InfoView.InfoState.Error(errorMessage)
                        crashLogger.logWarning("MireViaPresenter", throwable)
                    }
                ))
        )
    }

    /**
     * Follows the same flow as loadAnimations, but for canvases: it writes drafts and infoState,
     * and it first runs a synchronous canvasDao cleanup on the calling thread.
     */
    fun loadCanvases() {
        viewModel.infoState.value = InfoView.InfoState.LoadingState

        // Deletes the most recently saved canvas when it carries the "Helloween2019" tag.
        val lastSavedDraw = canvasDao.findAtLast()
        if (lastSavedDraw != null &&
            lastSavedDraw.tags.indexOf("Helloween2019") >= 0
        ) {
            // This lookup and delete run synchronously, before the pager request is built.
            canvasDao.deleteById(lastSavedDraw.canvas._id!!)
        }

        disposables.add(
            drawPagerFactory.createPager(DrawType.CANVAS, PagingKey(Date()), true)
                .map { it as GetMyDrawsResponse }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ConsumerSingleObserver(
                    Consumer<GetMyDrawsResponse> { data ->
                        val viewModels = data.drawCompatibles.map {
                            DrawItem.DrawItemFactory.fromDrawCompatible(it)
                        }
                        // drafts is replaced wholesale with this page; earlier items are not
                        // merged.
                        viewModel.drafts.value = viewModels
                        viewModel.infoState.value =
                            if (viewModels.isEmpty()) {
                                InfoView.InfoState.Message(resources.getString(R.string.no_canvas))
                            } else {
                                InfoView.InfoState.HiddenState
                            }
                    },
                    Consumer<Throwable> { throwable ->
                        val errorMessage = (throwable as? DomainException)?.message
                            ?: resources.getString(R.string.unknown_error)
                        // On failure, drafts keeps whatever it held before; only infoState
                        // changes.
                        viewModel.infoState.value = InfoView.InfoState.Error(errorMessage)
                        crashLogger.logWarning("MireViaPresenter", throwable)
                    }
                ))
        )
    }
}
