package net.garvalor.norlalia.sns.userevent.detail.loading

import analytics.NorlaliaSource
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.u_2
import androidx.appcompat.app.AppCompatActivity
import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.navigation.IntentNavigator
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.sns.userevent.detail.UserEventDetailActivity
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class LoadUserEventActivity : AppCompatActivity() {

    private val disposables = wg.a_2()

    private val userEventRepository: AuthRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        u_2.y(this).a(null, AuthRepository::class, null)
    }
    private val userEventApi: NorlaliaApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        u_2.y(this).a(null, NorlaliaApi::class, null)
    }
    private val router: IntentNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        u_2.y(this).a(null, IntentNavigator::class, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_load)
        findViewById<InfoView>(R.id.info_view).type =
            InfoView.InfoState.LoadingState.instance
        val intent = intent
        val bundleUrl = intent.getStringExtra(BUNDLE_KEY_URL_STRING)

        val userEventId = intent.getIntExtra(BUNDLE_KEY_USER_EVENT_ID, 0)

        // A missing id extra reads as 0, so any id of zero or below counts as absent. The activity
        // then only opens the URL, if one was passed, and closes.
        if (userEventId <= 0) {
            // Without an event id, fall back to opening the URL in a browser tab
            if (bundleUrl != null) {
                v.c_2.b_2().a().a(this, Uri.parse(bundleUrl))
            }
            finish()
            return
        }

        // The event is requested with the token taken from the auth state.
        val source = ApiErrors.toResult(
            gh.g_2(
                userEventRepository.observeAuthState(),
                yg.e_2 { token: String -> userEventApi.getUserEvent(token, userEventId) }
            )
        ).d(oh.a_2.b)
        val observable = gh.k_2(source, ug.b_2.a())

        val disposable = bh.d_2(
            yg.c_2 { response: NorlaliaResponse ->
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
                // Closing here keeps the loading screen out of the back stack.
                finish()
            },
            yg.c_2 { throwable: Throwable ->
                val errorMessage =
                    (throwable as? DomainException)?.message ?: getString(R.string.unknown_error)
                Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
                // This screen is only a loading placeholder, so it closes on failure as well.
                finish()
            })
        observable.a(disposable)

        // The subscription is kept so onDestroy can release it if the request is still running.
        disposables.c(disposable)
    }

    override fun onDestroy() {
        disposables.e()
        super.onDestroy()
    }

    companion object {
        private const val BUNDLE_KEY_URL_STRING = "BUNDLE_KEY_URL_STRING"
        private const val BUNDLE_KEY_USER_EVENT_ID = "BUNDLE_KEY_USER_EVENT_ID"
        private const val BUNDLE_KEY_START_ROUTING_ACTIVITY = "BUNDLE_KEY_START_ROUTING_ACTIVITY"
    }
}
