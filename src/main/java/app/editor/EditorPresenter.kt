/*
 * Holds the editor's collaborators, its late-bound view and view model, an optional listener, and
 * a CompositeDisposable for subscriptions.
 */
package app.editor

import analytics.AnalyticsTracker
import account.ProfileRepository
import app.settings.AppSettings
import io.reactivex.rxjava3.disposables.CompositeDisposable
import palette3.PaletteUploader

class EditorPresenter(
    val repository: ProfileRepository,
    val session: AppSettings,
    val api: PaletteUploader,
    val tracker: AnalyticsTracker,
) {
    /**
     * Must be assigned before any read: RetryErrorHandler and SaveErrorHandler call view, and
     * lateinit throws if it is unset.
     */
    lateinit var view: EditorView
    var listener: EditorListener? = null
    lateinit var viewModel: EditorViewModel
    val disposables = CompositeDisposable()
}
