/*
 * Shows a loading screen while a user id from the launch intent is turned into a user record, then
 * opens the user detail screen and closes itself. If the id is not positive, it opens the given
 * URL, if any, in a custom tab and finishes at once. Otherwise it combines the current auth state
 * with the id into a user request, and finishes after either opening the detail screen or showing
 * an error toast. The request's subscription is disposed in onDestroy.
 */
package net.garvalor.norlalia.sns.user.detail.loading

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import analytics.NorlaliaSource
import app.api.NorlaliaApi
import app.auth.AuthRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.navigation.IntentNavigator
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.sns.user.detail.UserDetailActivity
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import org.koin.android.ext.android.inject

class LoadUserActivity : AppCompatActivity() {

    /**
     * Holds the user request subscription so onDestroy can cancel it.
     */
    private val disposables = CompositeDisposable()

    private val navigator: IntentNavigator by inject()
    private val authRepository: AuthRepository by inject()
    private val api: NorlaliaApi by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_load)
        findViewById<InfoView>(R.id.info_view)!!.setType(InfoView.InfoState.LoadingState)

        val urlString = intent.getStringExtra(BUNDLE_KEY_URL_STRING)
        // A missing extra reads as 0, which the check below treats as invalid, so such an intent
        // takes the URL branch.
        val userId = intent.getIntExtra(BUNDLE_KEY_USER_ID, 0)

        // Without a valid user id, fall back to opening the given URL in a browser tab.
        if (userId <= 0) {
            if (urlString != null)
                CustomTabsIntent.Builder()
                    .build()
                    .launchUrl(this, Uri.parse(urlString))
            // Runs whether or not a URL was present, so with neither a valid id nor a URL the
            // activity simply closes.
            finish()
            return
        }

        // Each auth state value is passed to getUser with the id. Work runs on the io scheduler
        // and results arrive on the main thread, where startActivity and Toast are called.
        val disposable = authRepository.observeAuthState()
            .flatMap { api.getUser(it, userId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    // Optionally open the routing screen underneath the user detail screen.
                    if (intent.getBooleanExtra(BUNDLE_KEY_START_ROUTING_ACTIVITY, false)) {
                        // Started before the detail screen, so the detail screen ends up above it.
                        startActivity(
                            navigator.createTagIntent(
                                this@LoadUserActivity,
                                NorlaliaSource(null, 23),
                                null
                            )
                        )
                    }

                    val user = response.data.user
                    startActivity(UserDetailActivity.IntentFactory.createIntent(this@LoadUserActivity, user, NorlaliaSource(null, 23)))
                    finish()
                },
                { error ->
                    val message = (error as? DomainException)?.message
                        ?: getString(R.string.unknown_error)
                    // Only a DomainException supplies its own message; any other error, or a null
                    // message, falls back to the unknown error string.
                    Toast.makeText(this@LoadUserActivity, message, Toast.LENGTH_LONG).show()
                    finish()
                }
            )
        disposables.add(disposable)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        private const val BUNDLE_KEY_URL_STRING = "BUNDLE_KEY_URL_STRING"
        private const val BUNDLE_KEY_USER_ID = "BUNDLE_KEY_USER_ID"
        private const val BUNDLE_KEY_START_ROUTING_ACTIVITY = "BUNDLE_KEY_START_ROUTING_ACTIVITY"

        fun createIntent(
            context: Context,
            userId: Int
        ): Intent {
            return Intent(context, LoadUserActivity::class.java).apply {
                putExtra(BUNDLE_KEY_USER_ID, userId)
                // Stores a null URL and a false routing flag, so these intents never open the
                // routing screen.
                putExtra(BUNDLE_KEY_URL_STRING, null as String?)
                putExtra(BUNDLE_KEY_START_ROUTING_ACTIVITY, false)
            }
        }
    }
}
