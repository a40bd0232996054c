/*
 * Creates the concrete timeline-sheet binding. The static id table places eight views in slots 1
 * to 8, mapBindings gathers them with the root in slot 0, and the private constructor casts each
 * slot to the view type the superclass field expects. After that, the only binding state is one
 * dirty-flag word, read and written under a lock on this. invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.garvalor.norlalia.R;

public class BottomSheetDialogFragmentTimelineBindingImpl extends BottomSheetDialogFragmentTimelineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timeline_text_view, 1);
        sViewsWithIds.put(R.id.timeline_layer_visibility_view, 2);
        sViewsWithIds.put(R.id.timeline_recycler_view, 3);
        sViewsWithIds.put(R.id.background_color_text_view, 4);
        sViewsWithIds.put(R.id.current_background_color_view, 5);
        sViewsWithIds.put(R.id.background_color_settings_text_view, 6);
        sViewsWithIds.put(R.id.background_color_setting_touchable_view, 7);
        sViewsWithIds.put(R.id.menu_container, 8);
    }

    public BottomSheetDialogFragmentTimelineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 9 covers the root slot plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomSheetDialogFragmentTimelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot numbers jump: the touchable
        // view in slot 7 comes first and the timeline title in slot 1 comes last.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (net.garvalor.norlalia.component.DotTextView) bindings[6]
            , (net.garvalor.norlalia.component.DotTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (net.garvalor.norlalia.ui.draw.canvas.ColorPencilView) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (net.garvalor.norlalia.ui.draw.animation.timeline.layeroptions.TimelineLayerVisibilityView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (net.garvalor.norlalia.component.DotTextView) bindings[1]
            );
        this.container.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings returns true until the first
        // executeBindings.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
