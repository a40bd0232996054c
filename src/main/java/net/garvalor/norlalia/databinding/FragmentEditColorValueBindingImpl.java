/*
 * Concrete binding for fragment_edit_color_value that only locates views. mapBindings fills a
 * 13-slot array whose slot 0 is the root ScrollView and whose slots 1 to 12 come from the id
 * table. The constructor then passes those views to the superclass. With no variables and no
 * observed fields, the dirty-flag cycle carries nothing: invalidateAll sets bit 0x1 and
 * executeBindings just clears it.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.garvalor.norlalia.R;

public class FragmentEditColorValueBindingImpl extends FragmentEditColorValueBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 hold the color code text, edit text and decide views. Slots 4 to 6 hold
        // hue, 7 to 9 saturation and 10 to 12 brightness, each as decrement, bar, increment.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.color_code_text_view, 1);
        sViewsWithIds.put(R.id.color_code_edit_text, 2);
        sViewsWithIds.put(R.id.color_code_decide_text_view, 3);
        sViewsWithIds.put(R.id.hue_decrement_image_view, 4);
        sViewsWithIds.put(R.id.hue_bar_view, 5);
        sViewsWithIds.put(R.id.hue_increment_image_view, 6);
        sViewsWithIds.put(R.id.saturation_decrement_image_view, 7);
        sViewsWithIds.put(R.id.saturation_bar_view, 8);
        sViewsWithIds.put(R.id.saturation_increment_image_view, 9);
        sViewsWithIds.put(R.id.brightness_decrement_image_view, 10);
        sViewsWithIds.put(R.id.brightness_bar_view, 11);
        sViewsWithIds.put(R.id.brightness_increment_image_view, 12);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentEditColorValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, one more than the highest slot, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentEditColorValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed-field slots, matching onFieldChange, which reports no change for any
        // field.
        super(bindingComponent, root, 0
            , (net.garvalor.norlalia.ui.draw.canvas.HSVView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (net.garvalor.norlalia.component.DotTextView) bindings[3]
            , (net.garvalor.norlalia.component.MisakiEditText) bindings[2]
            , (net.garvalor.norlalia.component.DotTextView) bindings[1]
            , (net.garvalor.norlalia.ui.draw.canvas.HSVView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (net.garvalor.norlalia.ui.draw.canvas.HSVView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the mapping tag on the root once its reference is stored.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending bit so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class ever sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero after construction or invalidateAll, zero after executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id; the method reports true regardless of variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; there are no expressions to re-evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
