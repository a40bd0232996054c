/*
 * Binds one inflated card layout to the fields of AdditionalColorsBaseBinding. The public
 * constructor scans the view tree once using the VIEW_IDS table. The private constructor then
 * casts each array slot into place, registers the binding on the root view and schedules a first
 * rebind. The layout has no variables or observable fields, so dirtyFlags only records whether a
 * rebind is pending, and executeBindings just clears that mark. Every read and write of dirtyFlags
 * happens under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.draw.common.customview.HelpButtonView;
import net.garvalor.norlalia.viewcommon.view.DotImageView;

public final class AdditionalColorsBinding extends AdditionalColorsBaseBinding {

    /**
     * Nonzero means a rebind is pending; invalidateAll sets it to 1 and executeBindings resets it
     * to 0.
     */
    public long dirtyFlags;
    public static final SparseIntArray VIEW_IDS;

    public AdditionalColorsBinding(DataBindingComponent dataBindingComponent, View view) {
        // The array has 12 slots because the highest index in VIEW_IDS is 11; slot 0 is not in the
        // table and is filled from the root view's binding tag.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, VIEW_IDS));
    }

    // Takes the views mapped once from the layout.
    private AdditionalColorsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Each slot index is the number VIEW_IDS gives that view's id, for example R.id.card_view
        // maps to 2, so objects[2] becomes cardView; changing a number in the table means changing
        // the matching cast here.
        super(dataBindingComponent, view, (HelpButtonView) objects[8], (View) objects[9], 
                (TextView) objects[7], 
                (Space) objects[1], 
                (MaterialCardView) objects[2], 
                (ConstraintLayout) objects[0], 
                (ConstraintLayout) objects[3], 
                (DotImageView) objects[5], 
                (TextView) objects[11], 
                (RecyclerView) objects[10], 
                (DotImageView) objects[6]);
        this.dirtyFlags = -1L;
        
        // Views without a field are still cast to check their type.
        TextView previewTextView = (TextView) objects[4];
        // Clears the layout binding tag on the root once the view has been mapped.
        this.rootLayout.setTag(null);
        // Lets the binding be found again from the root view through the R.id.dataBinding tag.
        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 set above with 1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, binding consists only of marking the state clean.
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        // Runs after the synchronized block, so only the flag write is guarded.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // No field is observed, so no change is ever reported.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Indices 1 to 11 must match the objects[] slots read in the private constructor; 0 is
        // left for the root.
        sparseIntArray.put(R.id.anchor_space, 1);
        VIEW_IDS.put(R.id.card_view, 2);
        VIEW_IDS.put(R.id.content_container, 3);
        VIEW_IDS.put(R.id.preview_text_view, 4);
        VIEW_IDS.put(R.id.discard_image_view, 5);
        VIEW_IDS.put(R.id.preview_image_view, 6);
        VIEW_IDS.put(R.id.additional_colors_text_view, 7);
        VIEW_IDS.put(R.id.additional_colors_help_button_view, 8);
        VIEW_IDS.put(R.id.additional_colors_help_clickable, 9);
        VIEW_IDS.put(R.id.palette_recycler_view, 10);
        VIEW_IDS.put(R.id.max_colors_error_text_view, 11);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted, so every id is reported as not handled.
        return false;
    }
}
