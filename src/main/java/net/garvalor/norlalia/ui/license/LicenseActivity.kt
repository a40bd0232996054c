/*
 * Shows the bundled licenses.html asset in a WebView created in code, uses that WebView as the
 * whole content view, and sets the action bar title from resources.
 */
package net.garvalor.norlalia.ui.license

import android.os.Bundle
import android.webkit.WebView

import net.garvalor.norlalia.BaseActivity
import net.garvalor.norlalia.R

class LicenseActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val webView = WebView(this).apply { loadUrl("file:///android_asset/licenses.html") }
        setContentView(webView)
        setupActionBar(getString(R.string.actionbar_title_licenses))
    }
}
