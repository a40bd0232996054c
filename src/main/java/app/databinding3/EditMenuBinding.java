/*
 * Binds a layout of a card with intermediate, combine, copy and delete entries to
 * DialogFragmentPaletteColorMenuBinding. The public constructor maps the layout once into a
 * 17-slot array. The private constructor casts chosen slots into the superclass arguments and
 * casts six more views only to check their types. It then clears a view's tag, registers itself on
 * the root and requests a rebind. That rebind only resets the dirty flag, because no variable or
 * observed field exists here.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.draw.common.customview.HelpButtonView;
import net.garvalor.norlalia.viewcommon.view.DotImageView;

public final class EditMenuBinding extends DialogFragmentPaletteColorMenuBinding {

    /**
     * Maps each layout view id to its slot in the array that mapBindings returns. Slot 0 is
     * reserved for the root, so these run from 1 to 16 and the array needs 17 entries. Changing a
     * slot here means changing the matching index in the private constructor as well.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.anchor_space, 1);
        viewIds.put(R.id.card_view, 2);
        viewIds.put(R.id.intermediate_container, 3);
        viewIds.put(R.id.intermediate_text_view, 4);
        viewIds.put(R.id.intermediate_help_button_view, 5);
        viewIds.put(R.id.intermediate_help_clickable, 6);
        viewIds.put(R.id.intermediate_premium_image_view, 7);
        viewIds.put(R.id.combine_container, 8);
        viewIds.put(R.id.combine_text_view, 9);
        viewIds.put(R.id.combine_help_button_view, 10);
        viewIds.put(R.id.combine_help_clickable, 11);
        viewIds.put(R.id.combine_premium_image_view, 12);
        viewIds.put(R.id.copy_container, 13);
        viewIds.put(R.id.copy_text_view, 14);
        viewIds.put(R.id.copy_premium_image_view, 15);
        viewIds.put(R.id.delete_text_view, 16);
    }

    /**
     * Holds -1, every bit set, until the constructor's invalidateAll sets it to 1. executeBindings
     * resets it to 0, and hasPendingBindings reports true for any nonzero value.
     */
    public long dirtyFlags = -1L;

    public EditMenuBinding(DataBindingComponent bindingComponent, View root) {
        // The 17 is one slot for the root plus the 16 ids in viewIds. A listed view that the
        // layout lacks leaves its slot null, and a null passes the casts below without error.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIds));
    }

    // Takes the views found by mapBindings so the layout is mapped only once.
    private EditMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // R.id.combine_container is put in slot 8, so bindings[8] goes third, and the root from
        // slot 0 goes sixth.
        super(bindingComponent, root,
                (View) bindings[1],
                (MaterialCardView) bindings[2],
                (ConstraintLayout) bindings[8],
                (HelpButtonView) bindings[10],
                (View) bindings[11],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[13],
                (TextView) bindings[16],
                (ConstraintLayout) bindings[3],
                (HelpButtonView) bindings[5],
                (View) bindings[6]);
        // Type checks only; no field keeps these views.
        DotImageView combinePremiumImageView = (DotImageView) bindings[12];
        TextView combineTextView = (TextView) bindings[9];
        DotImageView copyPremiumImageView = (DotImageView) bindings[15];
        TextView copyTextView = (TextView) bindings[14];
        DotImageView intermediatePremiumImageView = (DotImageView) bindings[7];
        TextView intermediateTextView = (TextView) bindings[4];
        // Clears the tag that mapBindings used to recognise this view, after the superclass
        // already holds its reference.
        container.setTag(null);
        // Storing the binding under R.id.dataBinding lets the data binding library find this
        // binding again from the root view.
        root.setTag(R.id.dataBinding, this);

        // Runs last, after every view reference is in place, because it schedules executeBindings.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Only resets the flag; no view is written here.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next pass lead to one rebind.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed change ever triggers a rebind from this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, which tells callers that this binding takes no variable.
        return false;
    }
}
