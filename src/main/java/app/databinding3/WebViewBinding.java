/*
 * Abstract binding that holds an optional WebView. The two-argument constructor leaves webView
 * null until a subclass or caller assigns it, which is possible because the field is not final.
 */
package app.databinding3;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    // views
    public WebView webView;

    public WebViewBinding(Object _bindingComponent, View _root
        ) {
        super(_bindingComponent, _root, 0);
    }

    public WebViewBinding(Object _bindingComponent, View _root
        , WebView webView
        ) {
        super(_bindingComponent, _root, 0);
        this.webView = webView;
    }

}
