package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views with ids of the layout WebPageBinding builds, for its callers.
 */
public abstract class WebPageBaseBinding extends ViewDataBinding {
    public final android.webkit.WebView webView;

    protected WebPageBaseBinding(Object _bindingComponent, View _root, android.webkit.WebView webView) {
        super(_bindingComponent, _root, 0);
        this.webView = webView;
    }
}
