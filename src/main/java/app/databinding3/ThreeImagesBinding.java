/*
 * mapBindings inflates the tree into a four-slot array: the root ConstraintLayout goes in slot 0,
 * and image_view1 to image_view3 are found by id. Because nothing is observed and no variable is
 * accepted, the flag methods only record whether invalidateAll has been followed by a pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

/**
 * A binding with no expressions. The three images are mapped to slots 1 to 3 and kept by the
 * base class.
 */
public final class ThreeImagesBinding extends net.garvalor.norlalia.databinding.ViewFrameImageBinding {
    public static final SparseIntArray sViewIds;
    public long pendingFlags;

    public ThreeImagesBinding(DataBindingComponent $component, View $root) {
        this($component, $root, ViewDataBinding.mapBindings($component, $root, 4, null, sViewIds));
    }

    private ThreeImagesBinding(DataBindingComponent $component, View $root, Object[] bindings) {
        // The images are passed in slot order 1, 2, 3 after the 0, so reordering slots in sViewIds
        // changes which image field each view lands in.
        super($component, $root, 0, (net.garvalor.norlalia.component.DotImageView) bindings[1], (net.garvalor.norlalia.component.DotImageView) bindings[2], (net.garvalor.norlalia.component.DotImageView) bindings[3]);
        // Replaced by 1 when invalidateAll runs at the end of this constructor.
        this.pendingFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be found from the root view through the dataBinding tag id.
        $root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        // No observables exist, so field changes never rebind.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.image_view1, 1);
        sViewIds.put(R.id.image_view2, 2);
        sViewIds.put(R.id.image_view3, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables; false tells callers the id was not handled.
        return false;
    }
}
