package browser

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens the page in a custom tab.
 */
fun openWebPage(context: Context, uri: Uri) {
    CustomTabsIntent.Builder()
        .build()
        .launchUrl(context, uri)
}
