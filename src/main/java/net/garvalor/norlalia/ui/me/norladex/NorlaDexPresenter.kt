/*
 * Sends a password reset mail for the given address through AuthService and reports the outcome to
 * the view. On success it also closes the screen through the navigator.
 */
package net.garvalor.norlalia.ui.me.norladex

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.NorlaliaAnalytics
import net.garvalor.norlalia.analytics.Screen
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.service.AndroidResourceService

class NorlaDexPresenter(
    private val auth: AuthService,
    private val androidResourceService: AndroidResourceService,
    private val analytics: NorlaliaAnalytics
) {
    private lateinit var view: NorlaDexContract.View
    private lateinit var navigator: NorlaDexContract.Navigator

    /**
     * Gathers every send subscription so onDestroy can dispose of them all at once; after clear,
     * the container still accepts new ones.
     */
    private val disposables = CompositeDisposable()

    fun setup(
        view: NorlaDexContract.View,
        navigator: NorlaDexContract.Navigator
    ) {
        this.view = view
        this.navigator = navigator
    }

    fun onCreate() {
        analytics.logScreenEvent(Screen.NorlaDex())
    }

    fun onDestroy() {
        disposables.clear()
    }

    // パスワード再設定メール送信
    fun sendAuthenticationMailButtonClicked(mailAddress: String) {
        // The request runs on the IO scheduler and its result arrives on the main thread, where
        // the view is updated.
        val disposable = auth.resetPassword(mailAddress)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    view.showMessage(androidResourceService.getString(R.string.sent_authentication_mail))
                    navigator.finish()
                },
                {
                    // Shows the error's own message, or the fixed failure string when that message
                    // is null.
                    view.showMessage(
                        it.message
                            ?: androidResourceService.getString(R.string.failed_to_send_authentication_mail)
                    )
                }
            )
        disposables.add(disposable)
    }
}
