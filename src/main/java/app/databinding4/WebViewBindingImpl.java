/*
 * Binds a layout whose root view is itself a WebView. mapBindings fills a single slot, slot 0,
 * which is cast and handed to the parent. After that the binding only tracks a dirty flag, since
 * nothing is bound.
 */
package app.databinding4;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public final class WebViewBindingImpl extends WebViewBinding
{
    public long dirtyFlags;
    
    public WebViewBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // No viewIndexes: the one slot is the root, so the public constructor can pass it straight
        // to super without a private helper.
        super(dataBindingComponent, view, (WebView)mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        // The WebView is the root, so clearing its binding tag here and setting R.id.dataBinding
        // below both act on the same view.
        this.webView.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean b = false;
            if (this.dirtyFlags != 0L) {
                b = true;
            }
            return b;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
