/*
 * Concrete binding for a layout whose root ConstraintLayout holds a space, a card and a recycler
 * view. mapBindings fills a four-slot array, and the parent constructor receives the root from
 * slot 0, while slots 1 to 3 are only cast. With no variables or expressions, the dirty-flag cycle
 * only sets and clears bit 0x1: invalidateAll marks it and asks for a rebind, and executeBindings
 * clears it without touching any view.
 */
package app.databinding3;

import android.view.View;

public final class CardRecyclerBindingImpl extends CardRecyclerBinding  {

    /**
     * Gives each view id its slot in the bindings array; slot 0 is kept for the root.
     */
    public static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(net.garvalor.norlalia.R.id.anchor_space, 1);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.card_view, 2);
        VIEW_IDS.put(net.garvalor.norlalia.R.id.recycler_view, 3);
    }
    /**
     * Starts with every bit set; the constructor narrows it to 0x1 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public CardRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }
    private CardRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Views without a field of their own are still type-checked.
        android.widget.Space anchorSpace = (android.widget.Space) bindings[1];
        com.google.android.material.card.MaterialCardView cardView = (com.google.android.material.card.MaterialCardView) bindings[2];
        androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.container.setTag(null);
        // Lets DataBindingUtil.getBinding find this object from the root view.
        root.setTag(net.garvalor.norlalia.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
