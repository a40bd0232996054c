/*
 * Drives the thread menu. Construction compares the current user with the authors of the thread
 * and the work to choose which actions appear. Each click either toggles a confirmation flag or
 * starts an Rx request whose result arrives on the main thread in one of the consumer classes. All
 * requests share one CompositeDisposable and one isLoading flag that blocks overlapping requests.
 */
package app.menu.ui

import androidx.lifecycle.ViewModel
import app.auth.AuthRepository
import app.settings.ResourceProvider
import app.translate.Translator
import app.workthread.ThreadRepliesLoader
import app.workthread.WorkThreadInfoLoader
import analytics.AnalyticsTracker
import analytics.NorlaliaSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread

class WorkThreadMenuViewModel(
    val source: NorlaliaSource,
    work: NorlaliaWork,
    val workThread: NorlaliaWorkThread,
    val state: WorkThreadTranslatedViewModel,
    authRepository: AuthRepository,
    val resources: ResourceProvider,
    private val translator: Translator,
    private val reporter: WorkThreadInfoLoader,
    private val deleter: ThreadRepliesLoader,
    val eventPublisher: AnalyticsTracker,
    val logger: Logger,
) : ViewModel() {
    /**
     * Set and cleared by the page, so it can be null at any time and every use goes through a safe
     * call.
     */
    var view: WorkThreadMenuView? = null
    val compositeDisposable = CompositeDisposable()

    init {
        val user = authRepository.getCurrentUser()
        // Example: thread author id 5 and current user 5 give isOwnThread true, so only delete
        // shows; a work author viewing someone else's thread sees delete as well as the other
        // actions.
        val isOwnThread = user.id == workThread.user.id

        state.threadName.value = workThread.text
        state.showTranslate.value = !isOwnThread
        state.showReport.value = !isOwnThread
        state.showDelete.value = isOwnThread || user.id == work.user.id
        state.showBlock.value = !isOwnThread
        state.showMute.value = !isOwnThread
    }

    fun onClickTranslate() {
        // Re-entry guard: a tap while any translate, report or delete request is running is
        // ignored.
        if (state.isLoading.value) return
        state.isLoading.value = true
        // doFinally clears isLoading after success, error or disposal (the menu closing before the
        // translation returns), so the menu never stays stuck in loading.
        compositeDisposable.add(translator.translate(workThread.text)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { state.isLoading.value = false }
            .subscribe(TranslateSuccessConsumer(this), TranslateErrorConsumer(this)))
    }

    fun onClickReport() {
        // Only raises the confirmation; the request starts from onClickReportConfirmationOk.
        state.showReportConfirmation.value = true
    }

    fun onClickReportConfirmationOk() {
        if (state.isLoading.value) return
        state.isLoading.value = true
        // On success the menu just closes and the emitted info is discarded.
        compositeDisposable.add(reporter.loadInfo(workThread.workId, workThread.id)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { state.isLoading.value = false }
            .subscribe({ view?.dismiss() }, ShowReportErrorConsumer(this)))
    }

    fun onClickReportConfirmationCancel() {
        state.showReportConfirmation.value = false
    }

    fun onClickDelete() {
        state.showDeleteConfirmation.value = true
    }

    fun onClickDeleteConfirmationOk() {
        if (state.isLoading.value) return
        state.isLoading.value = true
        compositeDisposable.add(deleter.loadReplies(workThread)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { state.isLoading.value = false }
            .subscribe(OnWorkDoneConsumer(this), ShowMenuErrorConsumer(this)))
    }

    fun onClickDeleteConfirmationCancel() {
        state.showDeleteConfirmation.value = false
    }

    fun onClickBlock() {
        // Block and mute are handed to the view, and the menu closes straight away without waiting
        // for any result.
        view?.blockUser(workThread.user)
        view?.dismiss()
    }

    fun onClickMute() {
        view?.muteUser(workThread.user)
        view?.dismiss()
    }
}
