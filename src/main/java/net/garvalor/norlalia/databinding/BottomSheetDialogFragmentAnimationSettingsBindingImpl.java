/*
 * Binds the animation settings layout to view fields and has no data variables. A static table
 * maps seven view ids to slots 1 to 7 of an eight-slot array, with slot 0 holding the root, and
 * the constructor passes those views to the superclass. mDirtyFlags records pending work:
 * invalidateAll sets it and requests a rebind, and executeBindings only clears it because there is
 * nothing to copy into the views.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.garvalor.norlalia.R;

public class BottomSheetDialogFragmentAnimationSettingsBindingImpl extends BottomSheetDialogFragmentAnimationSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_image_view, 1);
        sViewsWithIds.put(R.id.title_text_view, 2);
        sViewsWithIds.put(R.id.frame_setting_container, 3);
        sViewsWithIds.put(R.id.frame_per_seconds_text_view, 4);
        sViewsWithIds.put(R.id.frame_per_seconds_button_container, 5);
        sViewsWithIds.put(R.id.frame_per_seconds_minus_view, 6);
        sViewsWithIds.put(R.id.frame_per_seconds_plus_view, 7);
    }

    public BottomSheetDialogFragmentAnimationSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, index 0 for the root plus the seven ids in sViewsWithIds;
        // sIncludes is null because no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BottomSheetDialogFragmentAnimationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (net.garvalor.norlalia.component.DotTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (net.garvalor.norlalia.component.DotTextView) bindings[2]
            );
        this.container.setTag(null);
        // Tags the root view with this binding so later lookups on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist, so nothing is stored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1, which still
     * makes hasPendingBindings report true until executeBindings runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
