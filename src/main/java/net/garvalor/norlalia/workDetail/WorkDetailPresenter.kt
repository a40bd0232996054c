/*
 * Runs the work detail screen. setup stores the view, navigator, view model and work, and onAttach
 * copies the work into the bound view model. The click handlers start Rx requests for like,
 * unlike, import, delete and report, and every subscription goes into one CompositeDisposable that
 * onDetach clears. The like heart is updated at once and reverted on failure, while the work
 * object changes only after the server accepts.
 */
package net.garvalor.norlalia.workDetail

import android.content.Context
import de.greenrobot.event.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.api.NorlaliaApiClient
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.domain.api.NorlaliaWork
import net.garvalor.norlalia.domain.service.AuthService
import net.garvalor.norlalia.domain.service.NorlaliaService
import net.garvalor.norlalia.event.LikeWorkEvent
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.NorlaliaDatabase
import net.garvalor.norlalia.model.ReportCategory
import net.garvalor.norlalia.util.convertToCanvasSingle

class WorkDetailPresenter(
    private val logger: NorlaliaLogger,
    private val analytics: NorlaliaAnalytics,
    private val auth: AuthService,
    private val service: NorlaliaService
) :
    WorkDetailContract.Presenter {

    companion object {
        const val TAG = "WorkDetailPresenter"
    }

    /**
     * setup must run before onAttach or any click handler, because these lateinit fields throw if
     * they are read first.
     */
    private lateinit var view: WorkDetailContract.View
    private lateinit var navigator: WorkDetailContract.Navigator
    private lateinit var viewModel: WorkDetailViewModel
    private lateinit var work: NorlaliaWork
    /**
     * True while a delete request is in flight, so repeated confirmation taps send only one
     * request.
     */
    private var deleteWorkRequesting = false
    /**
     * clear() disposes the pending requests but leaves the composite usable, so the presenter can
     * attach again after onDetach.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun setup(view: WorkDetailContract.View, navigator: WorkDetailContract.Navigator, viewModel: WorkDetailViewModel, work: NorlaliaWork) {
        this.view = view
        this.navigator = navigator
        this.viewModel = viewModel
        this.work = work
    }

    override fun onAttach() {
        logger.d(TAG, "onAttach")
        viewModel.title = work.title
        viewModel.size = Pair(work.width, work.height)
        viewModel.userName = work.user.name
        viewModel.imageUrl = work.imageUrl
        viewModel.profileImageUrl = work.user.profileImageUrl
        viewModel.likeCount = work.likeCount
        viewModel.isLiked = work.isLike
        viewModel.createdAt = work.createdAt
    }

    override fun onDetach() {
        logger.d(TAG, "onDetach")
        disposables.clear()
        // Disposed requests never reach their callbacks, so the button and the delete flag are
        // reset here; otherwise they would stay stuck after reattaching.
        viewModel.floadingActionButtonEnabled = true
        deleteWorkRequesting = false
    }

    override fun onClickProfile() {
        navigator.showUserDetail(work.user)
    }

    override fun onClickFloatingActionButtion() {
        // The button stays disabled until the request ends, so a second tap cannot send a like and
        // an unlike at the same time.
        viewModel.floadingActionButtonEnabled = false
        if (work.isLike) {
            // The heart flips now and the error branch flips it back. work.isLike changes only on
            // success, so it keeps choosing the request direction.
            viewModel.isLiked = false
            disposables.add(
                AuthManager.getFirebaseTokenWithAuthorizeRequest().flatMapCompletable {
                    NorlaliaApiClient.getInstance().service.deleteLike(it, work.id)
                }.observeOn(AndroidSchedulers.mainThread()).subscribe({
                    viewModel.floadingActionButtonEnabled = true
                    work.isLike = false
                    // Posts the updated work on the default EventBus only after the server has
                    // accepted the change.
                    EventBus.getDefault().post(LikeWorkEvent(work))
                }, {
                    logger.w(TAG, it)
                    viewModel.floadingActionButtonEnabled = true
                    viewModel.isLiked = true
                })
            )
        } else {
            viewModel.isLiked = true
            disposables.add(
                AuthManager.getFirebaseTokenWithAuthorizeRequest().flatMapCompletable {
                    NorlaliaApiClient.getInstance().service.postLike(it, work.id)
                }.observeOn(AndroidSchedulers.mainThread()).subscribe({
                    viewModel.floadingActionButtonEnabled = true
                    work.isLike = true
                    EventBus.getDefault().post(LikeWorkEvent(work))
                }, {
                    logger.w(TAG, it)
                    viewModel.floadingActionButtonEnabled = true
                    viewModel.isLiked = false
                })
            )
        }
    }

    override fun onClickMenuImportMyWork(context: Context) {
        // On success the converted canvas is inserted into the local database and a completion
        // message is shown. A conversion error is logged and reported as a failed import.
        disposables.add(work.convertToCanvasSingle(context).subscribe({
            NorlaliaDatabase.getDatabase().canvasDao().insertAll(it)
            view.showMessage(R.string.import_completed)
        }, {
            logger.w(TAG, it)
            view.showMessage(R.string.import_failed)
        }))
    }

    override fun onClickMenuDelete() {
        view.showDeleteConfirmationDialog()
    }

    override fun onClickMenuShare() {
        // The text is the title, " by ", the user name, a space and the share URL; for example,
        // title Dawn, name u1 and URL X give "Dawn by u1 X".
        navigator.share(
            "" +
                work.title + " by " + work.user.name + " " +
                work.shareUrl
        )
    }

    override fun onClickMenuReport() {
        view.showReportDialog()
    }

    override fun onSelectDeleteConfirmationDialogOk() {
        // Ignore OK while a delete is already running.
        if (deleteWorkRequesting) {
            return
        }
        deleteWorkRequesting = true
        disposables.add(
            AuthManager.getFirebaseTokenWithAuthorizeRequest().flatMapCompletable {
                NorlaliaApiClient.getInstance().service.deleteWork(it, work.id)
            }.observeOn(AndroidSchedulers.mainThread()).subscribe({
                deleteWorkRequesting = false
                // A successful delete closes the screen, because the shown work no longer exists.
                navigator.finishActivity()
            }, {
                deleteWorkRequesting = false
                logger.w(TAG, it)
                view.showMessage(R.string.unknown_error)
            })
        )
    }

    override fun onSelectReportItem(position: Int) {
        // position is the index of the chosen report item. 0, 1 and 2 map to obscene, grotesque
        // and plagiarism, and any other index sends nothing.
        when (position) {
            0 -> report(ReportCategory.OBSCENE)
            1 -> report(ReportCategory.GROTESQUE)
            2 -> report(ReportCategory.PLAGIARISM)
        }
    }

    private fun report(category: ReportCategory) {
        // Unlike the other requests, reporting uses the injected AuthService and NorlaliaService,
        // subscribes on the io scheduler and posts the category's value for this work.
        disposables.add(
            auth.getToken().flatMapCompletable {
                service.postReport(it, work.id, category.value)
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                view.showMessage(R.string.report_sent)
            }, {
                logger.w(TAG, it)
                view.showMessage(R.string.unknown_error)
            }))
    }

}
