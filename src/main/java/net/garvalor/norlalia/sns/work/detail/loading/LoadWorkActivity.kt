package net.garvalor.norlalia.sns.work.detail.loading

import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.u_2
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import analytics.NorlaliaSource
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.navigation.IntentNavigator
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.sns.work.detail.WorkDetailActivity
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class LoadWorkActivity : AppCompatActivity() {

    private val actions: IntentNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        u_2.y(this).a(null, IntentNavigator::class, null)
    }
    private val apiService: AuthRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        u_2.y(this).a(null, AuthRepository::class, null)
    }
    private val workFetcher: NorlaliaApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        u_2.y(this).a(null, NorlaliaApi::class, null)
    }

    private val disposables = wg.a_2()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_load)
        // Stays in the loading state until the fetch succeeds or fails, and both outcomes finish
        // the activity.
        findViewById<InfoView>(R.id.info_view).setType(InfoView.InfoState.LoadingState)

        val urlString = intent.getStringExtra("BUNDLE_KEY_URL_STRING")
        // A missing work id reads as 0, which takes the URL fallback below.
        val workId = intent.getIntExtra("BUNDLE_KEY_WORK_ID", 0)

        // Without a positive id the work cannot be loaded. A given URL opens in a custom tab
        // instead, and the activity finishes with or without one.
        if (workId <= 0) {
            urlString?.let {
                CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(it))
            }
            finish()
            return
        }

        // Loads the work and opens its detail screen; closes on failure
        val workResponse = lk.a_2.b(
            gh.g_2(apiService.observeAuthState(), yg.e_2 { token: String -> workFetcher.getWork(token, workId) })
        ).d(oh.a_2.b)
        val observer = bh.d_2(
            yg.c_2 { response: NorlaliaResponse ->
                if (intent.getBooleanExtra("BUNDLE_KEY_START_ROUTING_ACTIVITY", false)) {
                    // Started before the detail screen, so the detail screen ends up on top of it.
                    startActivity(actions.createTagIntent(this, NorlaliaSource(), null))
                }
                startActivity(
                    WorkDetailActivity.createIntent(
                        this,
                        response.data.work,
                        NorlaliaSource()
                    )
                )
                finish()
            },
            yg.c_2 { error: Throwable ->
                val message = (error as? DomainException)?.message ?: getString(R.string.unknown_error)
                Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                finish()
            }
        )
        gh.k_2(workResponse, ug.b_2.a()).a(observer)
        disposables.c(observer)
    }

    override fun onDestroy() {
        disposables.e()
        super.onDestroy()
    }
}
