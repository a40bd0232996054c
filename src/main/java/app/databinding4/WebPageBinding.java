/*
 * Binds a web page screen. mapBindings fills five slots: slot 0 is the ConstraintLayout root, and
 * slots 1 to 4 are the toolbar, close image, title text and web view, all found by id. Only the
 * WebView in slot 4 is passed to WebPageBaseBinding. With no variables, executeBindings just
 * clears dirtyFlags and change notifications are ignored.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding3.WebPageBaseBinding;

import net.garvalor.norlalia.R;

public final class WebPageBinding extends WebPageBaseBinding
{
    /**
     * Created at declaration and filled in the static block below, before any instance can be
     * constructed.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    public WebPageBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, WebPageBinding.viewIndexes));
    }

    private WebPageBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 4 must stay the web_view entry in viewIndexes, or this cast will receive a
        // different view.
        super(dataBindingComponent, view, (WebView)bindings[4]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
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
        // Schedules a rebind; hasPendingBindings stays true until executeBindings resets the flag.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return false;
            }
        }
    }

    static {
        viewIndexes.put(R.id.toolbar, 1);
        viewIndexes.put(R.id.close_image_view, 2);
        viewIndexes.put(R.id.title_text_view, 3);
        viewIndexes.put(R.id.web_view, 4);
    }
}
