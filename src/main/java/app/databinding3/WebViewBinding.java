package app.databinding3;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    // views
    public WebView webView;

    /**
     * This constructor leaves webView null until it is assigned.
     */
    public WebViewBinding(Object _bindingComponent, View _root
        ) {
        super(0, _root, _bindingComponent);
    }

    /**
     * Sets webView directly, unlike the other constructor.
     */
    public WebViewBinding(Object _bindingComponent, View _root
        , WebView webView
        ) {
        super(0, _root, _bindingComponent);
        this.webView = webView;
    }

}
