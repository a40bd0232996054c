/*
 * Takes a URI either from the extra set by createIntent or from the intent's data, and matches its
 * host and path against a fixed table. It starts the screen for the matched work, user, support or
 * warnings route, and hands any other URI to an ACTION_VIEW intent. The activity finishes in the
 * same onCreate, so it shows no UI of its own.
 */
package net.garvalor.norlalia.intentfilter

import android.content.Context
import android.content.Intent
import android.content.UriMatcher
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.appcompat.app.AppCompatActivity

import net.garvalor.norlalia.sns.me.warning.UserStatusActivity
import net.garvalor.norlalia.sns.user.detail.loading.LoadUserActivity
import net.garvalor.norlalia.sns.work.detail.loading.LoadWorkActivity

import zendesk.support.request.RequestActivity
import zendesk.support.requestlist.RequestListActivity

class IntentFilterActivity : AppCompatActivity() {

    /**
     * The match codes are only compared inside handleUri, so they just need to be distinct from
     * each other and from UriMatcher.NO_MATCH.
     */
    companion object {
        private const val CODE_WORK_DETAIL = 1
        private const val CODE_USER_DETAIL = 2
        private const val CODE_USER_DETAIL_WORKS = 3
        private const val CODE_USER_DETAIL_PALETTES = 4
        private const val CODE_SUPPORT = 5
        private const val CODE_WARNINGS = 6

        private const val BUNDLE_KEY_URI = "BUNDLE_KEY_URI"

        /**
         * Lets in-app callers send a URI through the same routing that external links use.
         */
        fun createIntent(context: Context, uri: Uri): Intent {
            return Intent(context, IntentFilterActivity::class.java).apply {
                putExtra(BUNDLE_KEY_URI, uri)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A "#" segment matches only digits, so the id is always at pathSegments[1]. For example,
        // "/users/12/works" gives code 3, not code 2.
        val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI("norlalia.net", "/works/#", CODE_WORK_DETAIL)
            addURI("norlalia.net", "/users/#", CODE_USER_DETAIL)
            addURI("norlalia.net", "/users/#/works", CODE_USER_DETAIL_WORKS)
            addURI("norlalia.net", "/users/#/palettes", CODE_USER_DETAIL_PALETTES)
            addURI("norlalia.net", "/support", CODE_SUPPORT)
            addURI("norlalia.net", "/warnings", CODE_WARNINGS)
        }
        // The extra takes priority over intent.data. With neither, nothing is started and the
        // activity just finishes.
        if (intent.hasExtra(BUNDLE_KEY_URI)) {
            val uri = intent.getParcelableExtra<Parcelable>(BUNDLE_KEY_URI) as Uri
            handleUri(uriMatcher, uri)
        } else {
            intent.data?.let { uri ->
                handleUri(uriMatcher, uri)
            }
        }
        finish()
    }

    private fun handleUri(uriMatcher: UriMatcher, uri: Uri) {
        when (uriMatcher.match(uri)) {
            CODE_WORK_DETAIL -> {
                // For "/works/42" the path segments are ["works", "42"], so 42 becomes the work
                // id. The full URL is passed along as well.
                startActivity(Intent(this@IntentFilterActivity, LoadWorkActivity::class.java).putExtra("BUNDLE_KEY_WORK_ID", uri.pathSegments[1].toInt()).putExtra("BUNDLE_KEY_URL_STRING", uri.toString()))
            }
            // All three user routes open the same loader. The trailing "works" or "palettes" is
            // kept only in the passed URL string.
            CODE_USER_DETAIL, CODE_USER_DETAIL_WORKS, CODE_USER_DETAIL_PALETTES -> {
                startActivity(LoadUserActivity.createIntent(this@IntentFilterActivity, uri.pathSegments[1].toInt()).putExtra("BUNDLE_KEY_URL_STRING", uri.toString()))
            }
            CODE_SUPPORT -> {
                // The tags sent with the support request include the device's Android release.
                val config = RequestActivity.builder()
                        .withTags("Android", "norlalia_Android_6.0.0", "Android_" + Build.VERSION.RELEASE)
                        .config()
                RequestListActivity.builder().show(this, config)
            }
            CODE_WARNINGS -> startActivity(Intent(this, UserStatusActivity::class.java))
            else -> startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }
}
