/*
 * Binds a layout of one ColorPencilView in a ConstraintLayout, and keeps both views as fields of
 * the base class. Construction maps the tree once into a two-slot array, passes slot 1 as the
 * pencil view and slot 0 as the layout, then marks the binding dirty. There are no variables, so
 * setVariable and onFieldChange refuse every id, and executeBindings only clears the dirtyFlags
 * that hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.draw.common.customview.ColorPencilView;

public final class ColorPencilLayoutBinding extends ColorPencilLayoutBindingBase {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.color_pencil_view, 1);
    }

    public ColorPencilLayoutBinding(DataBindingComponent _bindingComponent, View view) {
        this(_bindingComponent, view, ViewDataBinding.mapBindings(_bindingComponent, view, 2, null, VIEW_IDS));
    }

    // Takes the views of the layout, mapped once.
    private ColorPencilLayoutBinding(DataBindingComponent _bindingComponent, View view, Object[] bindings) {
        super(_bindingComponent, view, (ColorPencilView) bindings[1], (ConstraintLayout) bindings[0]);
        // Starts with every bit set; invalidateAll below at once narrows it to 1 and asks for a
        // rebind.
        this.dirtyFlags = -1;
        // Clears the tag that mapBindings used to find the root; this must come after the base
        // constructor, which stores the layout.
        this.constraintLayout.setTag((Object) null);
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
