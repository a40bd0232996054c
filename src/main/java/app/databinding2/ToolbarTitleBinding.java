/*
 * Binding for a toolbar screen with a close image, a title and two text buttons: it maps five
 * views by id under a root LinearLayout and passes the close image and both button texts to
 * ImageTextBaseBinding. With no variables, invalidateAll and executeBindings only set and clear
 * dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public final class ToolbarTitleBinding extends ImageTextBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Indices 1 to 5 follow the casts in the private constructor; index 0 is the root
        // LinearLayout, placed by its binding tag.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.close_image_view, 2);
        viewIds.put(R.id.title_text_view, 3);
        viewIds.put(R.id.from_draw_button_text_view, 4);
        viewIds.put(R.id.from_library_button_text_view, 5);
    }

    public ToolbarTitleBinding(DataBindingComponent bindingComponent, View root) {
        // 6 sizes the array for indices 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private ToolbarTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slots 2, 4 and 5 in that order: the close image, then the two button
        // texts.
        super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[5]);
        TextView titleTextView = (TextView) bindings[3];
        Toolbar toolbar = (Toolbar) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
