/*
 * Shows one page in a WebView built in code, taking the page address and the action bar title from
 * the extras that createIntent puts.
 */
package net.garvalor.norlalia.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows a web page in the app, such as a tweet when the Twitter app is not installed.
 */
public class WebViewActivity extends BaseActivity {
    /**
     * Extra keys shared by createIntent and onCreate; both must use the same strings.
     */
    private static final String PARAM_TITLE = "title";
    private static final String PARAM_URL = "url";

    public static Intent createIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout file: the WebView is created here and becomes the whole content view.
        WebView webView = new WebView(this);
        webView.loadUrl(getIntent().getStringExtra(PARAM_URL));
        setContentView(webView);

        setupActionBar(getIntent().getStringExtra(PARAM_TITLE));
    }
}
