/*
 * Loads a single user event by the id in its intent behind a loading view, then opens the event
 * detail screen and closes. Extras written by createIntent carry the id, an optional URL and
 * whether to open RoutingActivity. An id that is missing or not positive sends the URL, if there
 * is one, to a Custom Tab without calling the API. All branches call finish().
 */
package net.garvalor.norlalia.ui.user.event

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garvalor.norlalia.R
import net.garvalor.norlalia.RoutingActivity
import net.garvalor.norlalia.analytics.ScreenName
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.ui.event.eventdetail.UserEventDetailActivity
import org.koin.android.ext.android.inject

class LoadUserEventActivity : AppCompatActivity() {

    companion object {
        private const val BUNDLE_KEY_USER_EVENT_ID = "BUNDLE_KEY_USER_EVENT_ID"
        private const val BUNDLE_KEY_URL_STRING = "BUNDLE_KEY_URL_STRING"
        private const val BUNDLE_KEY_START_ROUTING_ACTIVITY = "BUNDLE_KEY_START_ROUTING_ACTIVITY"

        /**
         * Passing 0 as userEventId with a URL turns this into a browser redirect. getIntExtra also
         * yields 0 when the extra is absent.
         */
        fun createIntent(context: Context, userEventId: Int, urlString: String? = null, startRoutingActivity: Boolean = false): Intent {
            return Intent(context, LoadUserEventActivity::class.java).also {
                it.putExtra(BUNDLE_KEY_USER_EVENT_ID, userEventId)
                it.putExtra(BUNDLE_KEY_URL_STRING, urlString)
                it.putExtra(BUNDLE_KEY_START_ROUTING_ACTIVITY, startRoutingActivity)
            }
        }
    }

    private val compositeDisposable = CompositeDisposable()
    private val auth by inject<AuthService>()
    private val api by inject<NorlaliaApi>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_load)
        findViewById<InfoView>(R.id.info_view).setType(InfoView.Type.Loading)

        val urlString = intent.getStringExtra(BUNDLE_KEY_URL_STRING)
        val userEventId = intent.getIntExtra(BUNDLE_KEY_USER_EVENT_ID, 0)

        // idが設定されていないときはブラウザを開く
        if (userEventId <= 0) {
            if (urlString != null) {
                val customTabsIntent = CustomTabsIntent.Builder().build()
                customTabsIntent.launchUrl(this, Uri.parse(urlString))
            }
            finish()
            return
        }

        // getUserEvent is called only after the token Single succeeds, with the token as its first
        // argument. A token failure goes straight to the error callback.
        val single = auth.token
            .flatMap { api.getUserEvent(it, userEventId) }

        // Errors pass through convertDomainException before scheduling. observeOn puts both
        // callbacks on the main thread, where startActivity and Toast belong.
        compositeDisposable.add(single.convertDomainException()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                // 開きたい画面の後ろからRoutingActivityを開く
                if (intent.getBooleanExtra(BUNDLE_KEY_START_ROUTING_ACTIVITY, false)) {
                    // It is started before the detail screen, so it ends up underneath. When the
                    // flag is false or missing, only the detail screen opens.
                    startActivity(RoutingActivity.createIntent(this, Source(ScreenName.LOAD_USER_EVENT)))
                }

                // ユーザーイベント詳細を開く
                startActivity(UserEventDetailActivity.createIntent(this, response.data.userEvent))
                finish()
            }, { error ->
                val message = (error as? DomainException)?.message ?: getString(R.string.unknown_error)
                // For example, a DomainException whose message is null falls back to
                // unknown_error, as does any error that is not a DomainException.
                Toast.makeText(this, message, Toast.LENGTH_LONG).show()

                finish()
            })
        )
    }

    override fun onDestroy() {
        // Cancels an unfinished request so its callbacks cannot run against a destroyed activity.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
