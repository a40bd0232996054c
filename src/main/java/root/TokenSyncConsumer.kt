/*
 * Tags crash reports and analytics with the current user, then, for non-guests, loads a stored
 * flag on the main thread and passes it to ProgressToggleConsumer.
 */
package root

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import com.google.firebase.analytics.FirebaseAnalytics

class TokenSyncConsumer(val presenter: RootPresenter) : Consumer<String> {
    override fun accept(token: String) {
        val userId = presenter.accountHolder.currentUser.id.toString()
        // Crash report user id
        FirebaseCrashlytics.getInstance().setUserId(userId)
        FirebaseAnalytics.getInstance(presenter.context).setUserId(userId)
        // Records the ad-free setting as a string user property, true or false.
        FirebaseAnalytics.getInstance(presenter.context)
            .setUserProperty("remove_ads", presenter.settings.isAdFree.toString())
        if (presenter.isGuest) return
        // Load errors go to RootErrorLogger, and the subscription is kept in the presenter's
        // composite.
        val subscription = presenter.storage.load()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ProgressToggleConsumer(presenter).accept(it as Boolean) }, RootErrorLogger(presenter))
        presenter.subscriptions.add(subscription)
    }
}
