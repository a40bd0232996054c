/*
 * Maps an inflated timeline layout into 14 slots and passes twelve of them, cast to the types
 * AnimationLayerOptionsBinding expects, to its constructor. It then clears the coordinator
 * layout's tag, registers itself on the root and schedules a rebind. With no variables or observed
 * fields, the other methods only set, test and clear mDirtyFlags under the lock on this.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("UnsafeCast")
public final class TimelineBinding extends AnimationLayerOptionsBinding {

    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    /**
     * Slots 7 and 10 are found by mapBindings but not passed to the parent, so those views are
     * reachable only through the view tree.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(net.garvalor.norlalia.R.id.fragment_background_container, 1);
        viewsWithIds.put(net.garvalor.norlalia.R.id.container, 2);
        viewsWithIds.put(net.garvalor.norlalia.R.id.timeline_text_view, 3);
        viewsWithIds.put(net.garvalor.norlalia.R.id.timeline_setting_image_view, 4);
        viewsWithIds.put(net.garvalor.norlalia.R.id.border_recycler_view, 5);
        viewsWithIds.put(net.garvalor.norlalia.R.id.animation_layer_options_view, 6);
        viewsWithIds.put(net.garvalor.norlalia.R.id.cell_limit_title_text_view, 7);
        viewsWithIds.put(net.garvalor.norlalia.R.id.cell_limit_count_text_view, 8);
        viewsWithIds.put(net.garvalor.norlalia.R.id.timeline_recycler_view, 9);
        viewsWithIds.put(net.garvalor.norlalia.R.id.background_color_settings_text_view, 10);
        viewsWithIds.put(net.garvalor.norlalia.R.id.current_background_color_view, 11);
        viewsWithIds.put(net.garvalor.norlalia.R.id.background_color_setting_touchable_view, 12);
        viewsWithIds.put(net.garvalor.norlalia.R.id.menu_container, 13);
        sViewsWithIds = viewsWithIds;
    }

    public TimelineBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // Size 14 is one above the highest slot, 13, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private TimelineBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Two RecyclerViews, two
        // TextViews and two ConstraintLayouts share types, so swapping either of a pair compiles
        // but wires the wrong view; a view of another type throws ClassCastException.
        super(bindingComponent, root
            , (net.garvalor.norlalia.ui.draw.animation.timeline.layeroptions.AnimationLayerOptionsView) bindings[6]
            , (android.view.View) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (net.garvalor.norlalia.draw.common.customview.ColorPencilView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (net.garvalor.norlalia.viewcommon.view.DotImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.coordinatorLayout.setTag(null);
        // Puts this binding under the root's dataBinding tag so it can be found from the view.
        root.setTag(net.garvalor.norlalia.R.id.dataBinding, this);
        // Narrows the flags to 0x1 and schedules a rebind that only clears them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
