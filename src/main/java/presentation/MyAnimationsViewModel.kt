package presentation

import android.content.Context
import app.data2.AnimationCopyFactory
import app.data2.AnimationExporter
import app.data2.DrawSaveFactory
import app.draw.data.DrawPagerFactory
import app.draw.data.GetMyDrawsResponse
import app.drawing.DrawUpdateListener
import app.history.AnimationDeleter
import app.menu.DrawItem
import app.settings.AppSettings
import analytics.AnalyticsTracker
import com.google.android.gms.ads.interstitial.InterstitialAd
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import logging.Logger
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.service.localdata.AnimationDao
import java.util.Date

/**
 * State and services of the my-animations screen. The view is nullable and set to null on destroy,
 * so every call to it goes through view?.
 */
class MyAnimationsViewModel(
    var view: MyAnimationsView?,
    val drawListState: DrawListState,
    drawPagerFactory: DrawPagerFactory,
    val uploadWorkInfoService: DrawSaveFactory,
    val copyAnimationService: AnimationCopyFactory,
    val saveImageService: AnimationExporter,
    val updateAnimationService: DrawUpdateListener,
    val deleteAnimationService: AnimationDeleter,
    val animationDao: AnimationDao,
    val analytics: AnalyticsTracker,
    val settingService: AppSettings,
    val logger: Logger,
    val applicationContext: Context,
) {
    val compositeDisposable = CompositeDisposable()
    val getDrawsService = GetDrawsService(drawPagerFactory)
    var pagingKey = PagingKey(Date())
    var isLoading = false
    var interstitialAd: InterstitialAd? = null
    var showSaveSuccessOnAdDismissed = false

    /** The animations now listed. */
    val draws: List<DrawItem>
        get() = drawListState.animations.value.orEmpty().filterIsInstance<DrawItem>()

    fun newDrawClicked() {
        view?.openNewDraw()
    }

    /**
     * Starts over from the newest page: pending loads are cleared, so an older page can't be added
     * to the new list.
     */
    fun load() {
        compositeDisposable.clear()
        pagingKey = PagingKey(Date())
        drawListState.animations.value = emptyList()
        drawListState.loading.value = true
        isLoading = true
        getDrawsService.execute(DrawType.ANIMATION, pagingKey, true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OnNextPageLoaded(this), OnNextPageLoadFailed(this))
            .addTo(compositeDisposable)
    }

    /** Hands on the pager's page as a typed RxJava 3 Single. */
    class GetDrawsService(private val drawPagerFactory: DrawPagerFactory) {
        fun execute(drawType: DrawType, pagingKey: PagingKey, serverDraw: Boolean): Single<GetMyDrawsResponse> =
            Single.create { emitter ->
                val pagerDisposable = drawPagerFactory.createPager(drawType, pagingKey, serverDraw)
                    .subscribe({ emitter.onSuccess(it as GetMyDrawsResponse) }, { emitter.tryOnError(it) })
                emitter.setCancellable { pagerDisposable.dispose() }
            }
    }
}
