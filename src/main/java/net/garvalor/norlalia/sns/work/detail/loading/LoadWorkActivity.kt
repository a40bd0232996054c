/*
 * Resolves a work id into the work-detail screen while showing a loading indicator. Without a
 * positive id, it opens the given URL, if any, in a Custom Tab and closes. Otherwise it takes the
 * auth token, fetches the work on the io scheduler and, on the main thread, opens
 * WorkDetailActivity (optionally after a tag screen) or shows an error toast, then finishes in
 * both cases. The one pending subscription is kept in a CompositeDisposable that onDestroy clears.
 */
package net.garvalor.norlalia.sns.work.detail.loading

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import org.koin.android.ext.android.inject
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import analytics.NorlaliaSource
import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import app.navigation.IntentNavigator
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.sns.work.detail.WorkDetailActivity
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class LoadWorkActivity : AppCompatActivity() {

    private val navigator: IntentNavigator by inject()
    private val authRepository: AuthRepository by inject()
    private val api: NorlaliaApi by inject()

    /**
     * Holds the single fetch subscription so it can be disposed if the activity is destroyed
     * before the response arrives.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_load)
        findViewById<InfoView>(R.id.info_view)!!.setType(InfoView.InfoState.LoadingState)

        val urlString = intent.getStringExtra("BUNDLE_KEY_URL_STRING")
        // A missing id defaults to 0, which takes the URL branch below.
        val workId = intent.getIntExtra("BUNDLE_KEY_WORK_ID", 0)

        // For example, an intent carrying only a URL opens it in a Custom Tab; one with neither
        // extra just finishes.
        if (workId <= 0) {
            urlString?.let {
                CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(it))
            }
            finish()
            return
        }

        // Loads the work and opens its detail screen; closes on failure
        val workResponse = authRepository.observeAuthState().flatMap(Function { token: String -> api.getWork(token, workId) })
            .toResult()
            .subscribeOn(Schedulers.io())
        // Both consumers run on the main thread because of the observeOn applied when subscribing
        // below.
        val observer = ConsumerSingleObserver(
            Consumer { response: NorlaliaResponse ->
                if (intent.getBooleanExtra("BUNDLE_KEY_START_ROUTING_ACTIVITY", false)) {
                    startActivity(navigator.createTagIntent(this, NorlaliaSource(null, 25), null))
                }
                startActivity(
                    WorkDetailActivity.createIntent(
                        this,
                        response.data.work,
                        NorlaliaSource(null, 25)
                    )
                )
                finish()
            },
            Consumer { error: Throwable ->
                val message = (error as? DomainException)?.message ?: getString(R.string.unknown_error)
                Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                finish()
            }
        )
        workResponse.observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        // ConsumerSingleObserver is itself a Disposable, so the subscription can be tracked here
        // after subscribe.
        disposables.add(observer)
    }

    override fun onDestroy() {
        // Disposing the pending request keeps its callbacks from starting activities or showing
        // toasts after destruction.
        disposables.clear()
        super.onDestroy()
    }
}
