/*
 * Detaches the presenter's view and clears its pending subscriptions when composition ends.
 */
package app.note.post

import androidx.compose.runtime.DisposableEffectResult

class PostNoteDisposable(val presenter: PostNotePresenter,) : DisposableEffectResult {
    override fun dispose() {
        presenter.view = null
        presenter.compositeDisposable.clear()
    }
}
