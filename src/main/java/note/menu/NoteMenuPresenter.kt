/*
 * Drives the note menu: at creation it fills the shared view model's visibility flags from whether
 * the note is the signed-in user's, and clicks either toggle a confirmation flag or start a
 * translate, report or delete request. Requests share one isLoading guard, are observed on the
 * main thread, reset loading when they end, and join compositeDisposable so the page can clear
 * them. Results reach the screen only through the nullable listener.
 */
package note.menu

import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import analytics.NorlaliaSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import app.notes2.NoteReporter
import app.notes2.NoteDeleter
import app.translate.Translator
import app.auth.AuthRepository
import app.settings.ResourceProvider
import logging.Logger
import org.greenrobot.eventbus.EventBus

internal class NoteMenuPresenter(
    val source: NorlaliaSource,
    val note: NorlaliaNote,
    val viewModel: NoteMenuViewModel,
    authRepository: AuthRepository,
    val resourceProvider: ResourceProvider,
    val translateUseCase: Translator,
    val reportUseCase: NoteReporter,
    val deleteUseCase: NoteDeleter,
    val tracker: AnalyticsTracker,
    val logger: Logger,
) : ViewModel() {
    /**
     * Set and cleared by NoteMenuPage; while it is null, every callback made through it does
     * nothing.
     */
    var listener: NoteMenuListener? = null
    val compositeDisposable = CompositeDisposable()

    init {
        val isCurrentUser = authRepository.getCurrentUser().id == note.user.id
        viewModel.authorName.value = note.text
        // Actions aimed at the author are only offered on other users' notes
        viewModel.isTranslateVisible.value = !isCurrentUser
        viewModel.isReportVisible.value = !isCurrentUser
        // Delete visibility comes from the note itself, not from who wrote it.
        viewModel.isDeleteVisible.value = note.isEnabledDelete
        viewModel.isBlockVisible.value = !isCurrentUser
        viewModel.isMuteVisible.value = !isCurrentUser
    }

    fun onClickTranslate() {
        // While any translate, report or delete request is in flight, taps on all three are
        // ignored; doFinally clears the flag on success, error or disposal.
        if (viewModel.isLoading.value) return
        viewModel.isLoading.value = true
        translateUseCase.translate(note.text)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { viewModel.isLoading.value = false }
            .subscribe(TranslateResultConsumer(this), TranslateErrorConsumer(this))
            .also { compositeDisposable.add(it) }
    }

    fun onClickReport() {
        viewModel.isReportConfirmVisible.value = true
    }

    fun onClickReportConfirmationOk() {
        if (viewModel.isLoading.value) return
        viewModel.isLoading.value = true
        reportUseCase.reportNote(note.id)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { viewModel.isLoading.value = false }
            .subscribe({ listener?.close() }, ReportErrorConsumer(this))
            .also { compositeDisposable.add(it) }
    }

    fun onClickReportConfirmationCancel() {
        viewModel.isReportConfirmVisible.value = false
    }

    fun onClickDelete() {
        viewModel.isDeleteConfirmVisible.value = true
    }

    fun onClickDeleteConfirmationOk() {
        if (viewModel.isLoading.value) return
        viewModel.isLoading.value = true
        // On success the deletion is posted on the default EventBus before the menu closes, so
        // other subscribers hear of it.
        deleteUseCase.deleteNote(note.id)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { viewModel.isLoading.value = false }
            .subscribe({ EventBus.getDefault().post(NoteDeletedEvent(note)); listener?.close() }, DeleteErrorConsumer(this))
            .also { compositeDisposable.add(it) }
    }

    fun onClickDeleteConfirmationCancel() {
        viewModel.isDeleteConfirmVisible.value = false
    }

    /**
     * Block and mute make no request here; the listener does the work and the menu then closes.
     */
    fun onClickBlock() {
        listener?.block(note.user)
        listener?.close()
    }

    fun onClickMute() {
        listener?.mute(note.user)
        listener?.close()
    }
}
