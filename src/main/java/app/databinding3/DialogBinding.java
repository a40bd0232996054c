/*
 * Binds a message dialog layout and sets nothing on its views. The public constructor has
 * mapBindings fill a six-slot array: slot 0 is the root, and slots 1 to 5 come from sViewIds. The
 * private constructor casts the slots and hands them to the superclass. A rebind only clears the
 * dirty flag, since nothing is observed and no variable is accepted.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public final class DialogBinding extends net.garvalor.norlalia.databinding.DialogFragmentMessageBinding {
    public static final SparseIntArray sViewIds;
    public long pendingFlags;

    public DialogBinding(DataBindingComponent $component, View $root) {
        this($component, $root, ViewDataBinding.mapBindings($component, $root, 6, null, sViewIds));
    }

    private DialogBinding(DataBindingComponent $component, View $root, Object[] bindings) {
        // Argument order is cancel (4), message (3), ok (5), image (2), title (1). Moving an id to
        // another slot in sViewIds means changing the matching index here.
        super($component, $root, 0, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (net.garvalor.norlalia.component.DotImageView) bindings[2], (TextView) bindings[1]);
        this.pendingFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        $root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views; clearing the flag is what makes
            // hasPendingBindings report false afterwards.
            this.pendingFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        // Slots start at 1 because slot 0 holds the root ConstraintLayout, which is mapped by its
        // binding tag rather than by id.
        sparseIntArray.put(R.id.title_text_view, 1);
        sViewIds.put(R.id.picko_image_view, 2);
        sViewIds.put(R.id.message_text_view, 3);
        sViewIds.put(R.id.cancel_text_view, 4);
        sViewIds.put(R.id.ok_text_view, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
