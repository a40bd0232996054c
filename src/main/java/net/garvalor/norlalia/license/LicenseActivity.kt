/*
 * Shows the bundled licenses HTML asset in a WebView that fills the screen, and titles the action
 * bar.
 */
package net.garvalor.norlalia.license

import android.os.Bundle
import android.webkit.WebView

import net.garvalor.norlalia.BaseActivity
import net.garvalor.norlalia.R

class LicenseActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The WebView is built in code and becomes the whole content view, so no layout file is
        // used.
        val webView = WebView(this)
        webView.loadUrl("file:///android_asset/licenses.html")
        setContentView(webView)

        setupActionBar(getString(R.string.actionbar_title_licenses))
    }
}
