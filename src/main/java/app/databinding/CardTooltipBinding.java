/*
 * Binds a tooltip card layout onto CardSpaceBinding. The view tree is scanned once using a
 * three-entry id table, and the resulting slots are cast into the inherited fields. The binding
 * then registers itself on the root view and schedules a first rebind. With no variables or
 * observed fields, executeBindings only clears the pending mark that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import net.garvalor.norlalia.R;

public final class CardTooltipBinding extends CardSpaceBinding {

    public long dirtyFlags;
    public static final SparseIntArray VIEW_IDS;

    public CardTooltipBinding(DataBindingComponent dataBindingComponent, View view) {
        // The array has four slots: indices 1 to 3 come from VIEW_IDS, and slot 0 holds the root.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, VIEW_IDS));
    }

    // Takes the views mapped once from the layout.
    private CardTooltipBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Slot 0, the root, becomes contentContainer in this layout; the content_container id does
        // not appear in VIEW_IDS at all.
        super(dataBindingComponent, view, (Space) objects[1], (MaterialCardView) objects[2], 
                (ConstraintLayout) objects[0]);
        this.dirtyFlags = -1L;
        
        // Views without a field are still cast to check their type.
        TextView tooltipTextView = (TextView) objects[3];
        this.contentContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 with 2, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
            // Any nonzero value means pending; hasPendingBindings only compares against 0 and no
            // code tests individual bits, so 2 behaves exactly like 1.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // These indices must match the casts in the private constructor, and the array size of 4
        // must stay above the highest index.
        sparseIntArray.put(R.id.anchor_space, 1);
        VIEW_IDS.put(R.id.card_view, 2);
        VIEW_IDS.put(R.id.tooltip_text_view, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
