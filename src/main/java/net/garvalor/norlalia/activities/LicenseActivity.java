package net.garvalor.norlalia.activities;

import android.os.Bundle;
import android.webkit.WebView;

import net.garvalor.norlalia.R;

public class LicenseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebView webView = new WebView(this);
        // Path into the app's bundled assets folder, which the WebView reads without network
        // access.
        String licenseFilePath = "file:///android_asset/licenses.html";
        webView.loadUrl(licenseFilePath);

        setContentView(webView);
        setupActionBar(getString(R.string.actionbar_title_licenses));
    }
}
