/*
 * Binds a two-view layout onto ConstrainedViewBinding and draws a border on its background view
 * during binding. invalidateAll sets bit 1. executeBindings takes and clears the flags under the
 * lock, then applies the border only if that bit was set. As a result, the border is applied again
 * only after another invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;

public final class ColorPreviewBinding extends ConstrainedViewBinding {

    public long dirtyFlags;

    public ColorPreviewBinding(DataBindingComponent dataBindingComponent, View view) {
        // No id table is passed, so both slots (0 and 1) come from binding tags in the layout;
        // both tags are cleared below.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    // Takes the views mapped once from the layout.
    private ColorPreviewBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        super(dataBindingComponent, view, (View) objects[1], (ConstraintLayout) objects[0]);
        this.dirtyFlags = -1L;
        this.backgroundView.setTag(null);
        this.contentLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets bit 1, which the next executeBindings needs in order to draw the border.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long tempFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, and the view work then runs outside
            // it.
            tempFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: right after construction the flags are 1, so 1 & 1 is nonzero and setBorder
        // runs; a second executeBindings with no invalidateAll in between sees 0 and skips it.
        if ((tempFlags & 1L) != 0) {
            // The colour is R.color.mono30 of the view's context, with 1 as the last argument.
            ViewExtensionsKt.setBorder(this.backgroundView, getColorFromResource(this.backgroundView, R.color.mono30), 1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
