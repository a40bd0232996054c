/*
 * Opens a work from its numeric id and then closes itself. While a loading view is shown, it reads
 * the id, an optional URL and a routing flag from the intent. An id of zero or below sends the
 * URL, if there is one, to a Custom Tab and ends at once. Any other id fetches the work with the
 * current auth token on the io scheduler, then opens the detail screen or shows a toast. The one
 * subscription lives in a CompositeDisposable that onDestroy clears.
 */
package net.garvalor.norlalia.ui.work.detail.loading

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
import net.garvalor.norlalia.ui.work.detail.WorkDetailActivity
import net.garvalor.norlalia.ui.work.detail.WorkDetailParam
import org.koin.android.ext.android.inject

class LoadWorkActivity : AppCompatActivity() {

    companion object {

        /**
         * These keys are private, so createIntent is the only way to build an intent that onCreate
         * can read correctly.
         */
        private const val BUNDLE_KEY_WORK_ID = "BUNDLE_KEY_WORK_ID"
        private const val BUNDLE_KEY_URL_STRING = "BUNDLE_KEY_URL_STRING"
        private const val BUNDLE_KEY_START_ROUTING_ACTIVITY = "BUNDLE_KEY_START_ROUTING_ACTIVITY"

        /**
         * For example, workId 0 with a URL opens that URL in a Custom Tab, while workId 0 with no
         * URL just closes the screen.
         */
        fun createIntent(
            context: Context,
            workId: Int,
            urlString: String? = null,
            startRoutingActivity: Boolean = false
        ): Intent {
            val intent = Intent(context, LoadWorkActivity::class.java)
            intent.putExtra(BUNDLE_KEY_WORK_ID, workId)
            intent.putExtra(BUNDLE_KEY_URL_STRING, urlString)
            intent.putExtra(BUNDLE_KEY_START_ROUTING_ACTIVITY, startRoutingActivity)
            return intent
        }
    }

    private val auth: AuthService by inject()
    private val api: NorlaliaApi by inject()

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_load)
        findViewById<InfoView>(R.id.info_view).type = InfoView.Type.Loading
        val urlString = intent.getStringExtra(BUNDLE_KEY_URL_STRING)
        // A missing extra defaults to 0, which fails the check below, so an intent not built by
        // createIntent is treated as invalid.
        val workId = intent.getIntExtra(BUNDLE_KEY_WORK_ID, 0)
        // workIdバリデーションチェック
        if (workId <= 0) {
            if (urlString != null) {
                // 外部ブラウザで表示
                val uri = Uri.parse(urlString)
                CustomTabsIntent.Builder().build().launchUrl(this, uri)
            }
            finish()
            // The return keeps the network request below from being started for an activity that
            // is already finishing.
            return
        }
        // The request waits for the token through flatMap, and the result is delivered on the main
        // thread so the callbacks can start activities and show toasts.
        val d =
            auth.token.flatMap { token -> api.getWork(token, workId) }
                .convertDomainException()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        // IntentでRoutingActivityを挟むときはstartRoutingActivityをtrueにする
                        if (intent.getBooleanExtra(BUNDLE_KEY_START_ROUTING_ACTIVITY, false)) {
                            // The routing screen is started before the detail screen, and only
                            // when the caller asked for it through createIntent.
                            startActivity(RoutingActivity.createIntent(this, Source(ScreenName.LOAD_WORK)))
                        }
                        startActivity(
                            WorkDetailActivity.createIntent(
                                this,
                                WorkDetailParam(
                                    response.data.work,
                                    Source(ScreenName.LOAD_WORK)
                                )
                            )
                        )
                        // Finishing removes the loading screen, so going back does not return to
                        // it.
                        finish()
                    },
                    { e ->
                        val message = (e as? DomainException)?.message ?: getString(R.string.unknown_error)
                        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                        finish()
                    }
                )
        compositeDisposable.add(d)
    }

    override fun onDestroy() {
        // Clearing disposes a request still in flight, so a late response cannot start activities
        // from a destroyed screen.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
