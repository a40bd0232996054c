/*
 * Shows a loading screen while it fetches one user by the id in its intent, then opens that user's
 * detail screen and closes. createIntent packs the id, an optional fallback URL and a routing flag
 * into extras that onCreate reads back. With no positive id, the URL opens in a Custom Tab instead
 * and no request is made. Every outcome ends in finish().
 */
package net.garvalor.norlalia.ui.user.detail.loading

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
import net.garvalor.norlalia.ui.user.detail.UserDetailActivity
import org.koin.android.ext.android.inject

class LoadUserActivity : AppCompatActivity() {

    companion object {
        private const val BUNDLE_KEY_USER_ID = "BUNDLE_KEY_USER_ID"
        private const val BUNDLE_KEY_URL_STRING = "BUNDLE_KEY_URL_STRING"
        private const val BUNDLE_KEY_START_ROUTING_ACTIVITY = "BUNDLE_KEY_START_ROUTING_ACTIVITY"

        /**
         * Extras must be read back with these same keys. An id of 0 or less makes onCreate skip
         * the request and use urlString instead, so a caller holding only a URL can pass 0.
         */
        fun createIntent(context: Context, userId: Int, urlString: String? = null, startRoutingActivity: Boolean = false): Intent {
            return Intent(context, LoadUserActivity::class.java).also {
                it.putExtra(BUNDLE_KEY_USER_ID, userId)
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
        val userId = intent.getIntExtra(BUNDLE_KEY_USER_ID, 0)

        // idが設定されていないときはブラウザを開く
        if (userId <= 0) {
            if (urlString != null) {
                val customTabsIntent = CustomTabsIntent.Builder().build()
                customTabsIntent.launchUrl(this, Uri.parse(urlString))
            }
            finish()
            return
        }

        // The user request waits for the token. If the token Single fails, getUser is never called
        // and the error callback runs.
        val single = auth.token
            .flatMap { api.getUser(it, userId) }

        // Token and request work run on the IO scheduler, and results return on the main thread
        // because both callbacks start activities or show a Toast.
        compositeDisposable.add(single.convertDomainException()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                // 開きたい画面の後ろからRoutingActivityを開く
                if (intent.getBooleanExtra(BUNDLE_KEY_START_ROUTING_ACTIVITY, false)) {
                    // The flag is read at success time and defaults to false. Starting
                    // RoutingActivity first places it beneath the detail screen.
                    startActivity(RoutingActivity.createIntent(this, Source(ScreenName.LOAD_USER)))
                }

                // ユーザー詳細を開く
                startActivity(UserDetailActivity.createIntent(this, response.data.user, Source(ScreenName.LOAD_USER)))

                finish()
            }, { error ->
                val message = (error as? DomainException)?.message ?: getString(R.string.unknown_error)
                // A DomainException with a non-null message shows that message; any other error,
                // or a null message, shows unknown_error.
                Toast.makeText(this, message, Toast.LENGTH_LONG).show()

                finish()
            })
        )
    }

    override fun onDestroy() {
        // Disposes the pending request so neither callback starts an activity or shows a Toast
        // after destruction.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
