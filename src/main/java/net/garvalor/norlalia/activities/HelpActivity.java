/*
 * Puts a full-screen WebView showing a help page loaded from a fixed web address, then sets the
 * action bar title from a string resource.
 */
package net.garvalor.norlalia.activities;

import android.os.Bundle;
import android.webkit.WebView;

import net.garvalor.norlalia.R;

public class HelpActivity extends BaseActivity {

    @Override protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        WebView webView = new WebView(this);
        webView.loadUrl("http://app-help.example/help.html");
        setContentView(webView);

        setupActionBar(getString(R.string.actionbar_title_licenses));
    }
}
