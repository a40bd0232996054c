/*
 * Opens a user event from a launch intent. With a positive event id, it shows a loading view,
 * fetches the event with the current auth token and hands it to the detail screen; otherwise it
 * opens the supplied URL in a custom tab. The fetch runs on the IO scheduler and delivers on the
 * main thread, and both outcomes finish this activity. The subscription is held so onDestroy can
 * drop it.
 */
package net.garvalor.norlalia.sns.userevent.detail.loading

import analytics.NorlaliaSource
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.appcompat.app.AppCompatActivity
import app.api.toDomainException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.navigation.IntentNavigator
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.sns.userevent.detail.UserEventDetailActivity
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class LoadUserEventActivity : AppCompatActivity() {

    private val disposables = CompositeDisposable()

    private val authRepository: AuthRepository by inject()
    private val userEventApi: NorlaliaApi by inject()
    private val router: IntentNavigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_load)
        findViewById<InfoView>(R.id.info_view)?.setType(InfoView.InfoState.LoadingState)
        val intent = intent
        val bundleUrl = intent.getStringExtra(BUNDLE_KEY_URL_STRING)

        // A missing id extra yields 0, so both an absent and a non-positive id take the browser
        // branch below.
        val userEventId = intent.getIntExtra(BUNDLE_KEY_USER_EVENT_ID, 0)

        if (userEventId <= 0) {
            // Without an event id, fall back to opening the URL in a browser tab
            if (bundleUrl != null) {
                CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(bundleUrl))
            }
            finish()
            return
        }

        // Each auth token is used to request the event, and a failure from either step becomes a
        // domain exception so the error callback can show its message.
        val source = authRepository.observeAuthState()
            .flatMap { token: String -> userEventApi.getUserEvent(token, userEventId) }
            .onErrorResumeNext { Single.error(it.toDomainException()) }
            .subscribeOn(Schedulers.io())
        val observable = source.observeOn(AndroidSchedulers.mainThread())

        val disposable = observable.subscribe(
            { response: NorlaliaResponse ->
                if (intent.getBooleanExtra(BUNDLE_KEY_START_ROUTING_ACTIVITY, false)) {
                    startActivity(
                        router.createTagIntent(
                            this,
                            NorlaliaSource(null, 24),
                            null
                        )
                    )
                }
                startActivity(
                    UserEventDetailActivity.IntentBuilder.createIntent(
                        this,
                        response.data.userEvent
                    )
                )
                finish()
            },
            { throwable: Throwable ->
                val errorMessage =
                    (throwable as? DomainException)?.message ?: getString(R.string.unknown_error)
                Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
                finish()
            })

        disposables.add(disposable)
    }

    override fun onDestroy() {
        // Disposing the pending request keeps either callback from starting activities or showing
        // a toast after the activity is gone.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        private const val BUNDLE_KEY_URL_STRING = "BUNDLE_KEY_URL_STRING"
        private const val BUNDLE_KEY_USER_EVENT_ID = "BUNDLE_KEY_USER_EVENT_ID"
        private const val BUNDLE_KEY_START_ROUTING_ACTIVITY = "BUNDLE_KEY_START_ROUTING_ACTIVITY"
    }
}
