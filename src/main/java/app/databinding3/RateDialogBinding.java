/*
 * Binds the rate dialog layout: a FrameLayout root, title and message text, and rate, feedback and
 * not now buttons, all found by id. The buttons go to the base class in its feedback, not now,
 * rate order, and the root is kept in its own field. No variables are bound, so the dirty flags
 * only say whether an execute is owed after invalidateAll.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.androidview.PrimaryButtonView;
import net.garvalor.norlalia.viewcommon.view.androidview.SecondaryButtonView;

public final class RateDialogBinding extends AbstractDialogButtonsBinding {
    /**
     * Ids map to slots 1 to 5, and slot 0 is reserved for the root, so mapBindings gets a size of
     * six.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final FrameLayout root;

    static {
        sViewsWithIds.put(R.id.title_text_view, 1);
        sViewsWithIds.put(R.id.message_text_view, 2);
        sViewsWithIds.put(R.id.rate_button, 3);
        sViewsWithIds.put(R.id.feedback_button, 4);
        sViewsWithIds.put(R.id.not_now_button, 5);
    }

    public RateDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private RateDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slots are reordered here to match the base constructor: 4 and 5 are the secondary
        // buttons and 3 is the rate button, as in the id map above.
        super(bindingComponent, view
            , (SecondaryButtonView) bindings[4]
            , (SecondaryButtonView) bindings[5]
            , (PrimaryButtonView) bindings[3]
            );
        this.root = (FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root.
        this.root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
