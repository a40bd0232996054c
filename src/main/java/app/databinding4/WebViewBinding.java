/*
 * Abstract binding whose layout exposes a single WebView and observes no fields; a concrete
 * binding supplies the view.
 */
package app.databinding4;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE = 0;
    public final WebView webView;
    
    public WebViewBinding(final Object o, final View view, final WebView webView) {
        super(o, view, 0);
        this.webView = webView;
    }
}
