/*
 * Drives the my-draws list. reloadMyWorks fetches a page of canvases and a page of animations
 * together, merges them by update time and replaces the list; item taps, saves, posts and deletes
 * are passed to the view or to the local stores. Loads and posts use separate disposable sets, so
 * a reload cancels only an earlier reload. When an interstitial ad is ready, a finished save sets
 * shouldShowSavedMessage instead of showing its message.
 */
package mydraws

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import analytics.AnalyticsTracker
import app.data2.CanvasLoaderFactory
import app.data2.AnimationExporter
import app.data2.DrawSaveFactory
import app.data2.ThumbnailMaker
import app.draw.data.DrawPagerFactory
import app.draw.data.GetMyDrawsResponse
import app.drawing.DrawUpdateListener
import app.history.AnimationDeleter
import app.settings.AppSettings
import com.google.android.gms.ads.interstitial.InterstitialAd
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Date
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawType
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.service.localdata.AnimationDao
import net.garvalor.norlalia.service.localdata.CanvasDao
import presentation.MyAnimationsViewModel
import upload.UploadWorkInfo

/** My draws (canvases and animations together): loads them, and saves, deletes and posts one. */
class MyDrawsPresenter(
    var view: View?,
    val context: Context,
    drawPagerFactory: DrawPagerFactory,
    val remoteConfigProvider: AppSettings,
    val analyticsService: AnalyticsTracker,
    val drawRepository: CanvasDao,
    val drawUpdater: DrawUpdateListener,
    val animationRepository: AnimationDao,
    val animationUpdater: DrawUpdateListener,
    val drawImageLoader: CanvasLoaderFactory,
    private val thumbnailMaker: ThumbnailMaker,
    val animationImageSaver: AnimationExporter,
    private val animationDeleter: AnimationDeleter,
    private val uploadWorkInfoService: DrawSaveFactory,
) {
    /**
     * Screen callbacks; the presenter calls them only through the nullable view, so nothing
     * reaches a detached screen.
     */
    interface View {
        fun showSaveImageSizeDialog(myDrawViewModel: MyDrawViewModel)
        fun openDrawCanvas(draw: Draw)
        fun openNewCanvas(type: DrawType)
        fun requestStoragePermission()
        fun showDeleteConfirmDialog(item: MyDrawViewModel)
        fun openUploadActivity(uploadWorkInfo: UploadWorkInfo, isResume: Boolean)
        fun showRenameDialog(item: MyDrawViewModel)
        fun showMessage(text: String)
        fun showInterstitialAd(interstitialAd: InterstitialAd)
    }

    /** What the list shows. */
    class Projects {
        /**
         * A snapshot-state list, so Compose redraws when reloadMyWorks replaces its contents.
         */
        val items = mutableStateListOf<MyDrawViewModel>()
        val isStageUp = mutableStateOf(false)
    }

    val projects = Projects()
    /** Saves and posts. */
    val compositeDisposable = CompositeDisposable()
    /** Loads. */
    val disposables = CompositeDisposable()
    /**
     * Set and cleared by MyDrawsInterstitialAdLoadCallback; non-null means an ad is ready.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Records that a save's success message was held back because an ad was waiting.
     */
    var shouldShowSavedMessage = false
    private val getDrawsService = MyAnimationsViewModel.GetDrawsService(drawPagerFactory)

    /** The newest page of canvases and of animations, newest first. */
    fun reloadMyWorks() {
        // Disposing earlier loads first keeps an older reload from overwriting a newer one.
        disposables.clear()
        // zip waits for both pages; if either fails, nothing is merged and the error text is
        // shown. For example, a canvas updated today sorts before an animation updated yesterday.
        Single.zip(load(DrawType.CANVAS), load(DrawType.ANIMATION)) { canvases, animations ->
            (canvases.drawCompatibles + animations.drawCompatibles).sortedByDescending { it.updatedAt }.map { MyDrawViewModel.convert(it) }
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // clear then addAll swaps the whole list on the main thread.
                projects.items.clear()
                projects.items.addAll(it)
            }, { view?.showMessage(context.getString(R.string.unknown_error, it.message)) })
            .addTo(disposables)
    }

    /**
     * Both types are fetched with a PagingKey built from the current time and the same true flag.
     */
    private fun load(type: DrawType): Single<GetMyDrawsResponse> = getDrawsService.execute(type, PagingKey(Date()), true)

    fun onClickItem(item: MyDrawViewModel) {
        view?.openDrawCanvas(Draw(item.id, item.type))
    }

    /**
     * From API 30 on, the permission is not checked and the size dialog opens directly.
     */
    fun onClickSave(item: MyDrawViewModel) {
        // Writing to shared storage needs the permission up to API 29.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            view?.requestStoragePermission()
        } else {
            view?.showSaveImageSizeDialog(item)
        }
    }

    fun onClickPost(item: MyDrawViewModel) {
        // The result is cast to UploadWorkInfo, and the upload screen opens with false, that is,
        // not as a resume.
        uploadWorkInfoService.create(Draw(item.id, item.type))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.openUploadActivity(it as UploadWorkInfo, false) }, { view?.showMessage(context.getString(R.string.unknown_error, it.message)) })
            .addTo(compositeDisposable)
    }

    /**
     * Returns thumbnailMaker's Single without subscribing; the caller subscribes to it and owns
     * its disposal.
     */
    fun createImage(bitmap: Bitmap, size: Int): Single<*> = thumbnailMaker.create(bitmap, size)

    /**
     * With no ad waiting the message shows at once; otherwise only the flag is set.
     */
    fun onSavedImage(type: DrawType) {
        if (interstitialAd == null) {
            view?.showMessage(context.getString(R.string.save_image_completed))
        } else {
            shouldShowSavedMessage = true
        }
    }

    /**
     * Every failure gives the same save_failure text.
     */
    fun onSaveImageFailed(throwable: Throwable) {
        view?.showMessage(context.getString(R.string.save_failure))
    }

    /**
     * Deletes by id from the store that matches the type, then reloads the whole list so the
     * removed item drops out.
     */
    fun deleteMyWork(id: Int, type: DrawType) {
        when (type) {
            DrawType.CANVAS -> drawRepository.deleteById(id)
            DrawType.ANIMATION -> animationDeleter.deleteAnimation(id)
        }
        reloadMyWorks()
    }
}
