package tutorial

import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The post tutorial's running work, released when the screen goes away.
 */
class NotificationSettingsState {
    val disposables = CompositeDisposable()

    fun dispose() {
        disposables.dispose()
    }
}
