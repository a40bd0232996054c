/*
 * Concrete binding for activity_draw_shapes. It collects the layout's views into an array slotted
 * by sViewsWithIds, passes them to the parent constructor and keeps the root LinearLayout. No
 * layout expressions are evaluated: invalidateAll sets a dirty bit and requests a rebind,
 * executeBindings only clears that bit, and setViewModel just stores the model. Every read or
 * write of mDirtyFlags is synchronized on the instance.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public class ActivityDrawShapesBindingImpl extends ActivityDrawShapesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pen_size_title_text_view, 1);
        sViewsWithIds.put(R.id.line_button_view, 2);
        sViewsWithIds.put(R.id.line_text_view, 3);
        sViewsWithIds.put(R.id.circle_button_view, 4);
        sViewsWithIds.put(R.id.circle_text_view, 5);
        sViewsWithIds.put(R.id.rect_button_view, 6);
        sViewsWithIds.put(R.id.rect_text_view, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDrawShapesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at index 0 plus the seven id'd views at indices 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityDrawShapesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow sViewsWithIds, e.g. R.id.circle_button_view was put at 4, so
        // bindings[4] becomes circleButtonView; localFieldCount is 0 because no observable fields
        // are tracked.
        super(bindingComponent, root, 0
                , (net.garvalor.norlalia.ui.draw.canvas.button.CircleButtonView) bindings[4]
                , (net.garvalor.norlalia.component.DotTextView) bindings[5]
                , (net.garvalor.norlalia.ui.draw.canvas.button.LineButtonView) bindings[2]
                , (net.garvalor.norlalia.component.DotTextView) bindings[3]
                , (net.garvalor.norlalia.component.DotTextView) bindings[1]
                , (net.garvalor.norlalia.ui.draw.canvas.button.RectButtonView) bindings[6]
                , (net.garvalor.norlalia.component.DotTextView) bindings[7]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view as the bound root in the layout.
        this.mboundView0.setTag(null);
        // Associates this binding with the root view, so later lookups from that view find this
        // instance.
        setRootTag(root);
        // Marks the binding dirty so a first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class ever sets; it stays until executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than 16, so callers can tell the variable was not
        // accepted.
        boolean variableSet = true;
        // 16 is the binding id of the viewModel variable
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.draw.canvas.DrawViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.garvalor.norlalia.ui.draw.canvas.DrawViewModel ViewModel) {
        // Only stores the model; with no notify or rebind request, bound views are not refreshed
        // by this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to apply, so the pass only resets the flags, and hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
