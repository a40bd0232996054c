/*
 * Binds a tab layout inside a ConstraintLayout: three TextViews for HSB, RGB and color-code
 * values, a radio button container and a FrameLayout. The constructor maps the tree once into a
 * six-slot array and hands the three text views and the frame to the base in the base's own
 * parameter order. No variables exist, so the binding work comes down to tracking dirtyFlags,
 * which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public final class ColorValueTabsBinding extends ColorValueTabsBindingBase {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // The ids map to slots 1 to 5, and slot 0 is reserved for the root, hence the array size
        // of 6 below.
        sparseIntArray.put(R.id.radio_button_container, 1);
        VIEW_IDS.put(R.id.hsb_text_view, 2);
        VIEW_IDS.put(R.id.rgb_text_view, 3);
        VIEW_IDS.put(R.id.color_code_text_view, 4);
        VIEW_IDS.put(R.id.value_fragment_container, 5);
    }

    public ColorValueTabsBinding(DataBindingComponent _bindingComponent, View view) {
        this(_bindingComponent, view, ViewDataBinding.mapBindings(_bindingComponent, view, 6, null, VIEW_IDS));
    }

    // Takes the views of the layout, mapped once.
    private ColorValueTabsBinding(DataBindingComponent _bindingComponent, View view, Object[] bindings) {
        // The argument order follows the base constructor, not the slot numbers: color code is
        // slot 4, HSB slot 2, RGB slot 3 and the frame slot 5.
        super(_bindingComponent, view, (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (FrameLayout) bindings[5]);
        this.dirtyFlags = -1;
        // The container has an id but is not kept by the binding.
        LinearLayout radioButtonContainer = (LinearLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 1;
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
