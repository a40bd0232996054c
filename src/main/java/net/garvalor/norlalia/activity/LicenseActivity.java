/*
 * Shows the bundled licenses page from the app's assets in a full-screen WebView.
 */
package net.garvalor.norlalia.activity;

import android.os.Bundle;
import android.webkit.WebView;

import net.garvalor.norlalia.R;

public class LicenseActivity extends BaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WebView webView = new WebView(this);
    webView.loadUrl("file:///android_asset/licenses.html");
    setContentView(webView);

    setupActionBar(getString(R.string.actionbar_title_licenses));
  }
}
