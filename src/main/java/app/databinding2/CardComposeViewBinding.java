/*
 * Concrete binding for the card layout with no variables and no observed data: the public
 * constructor collects the views with mapBindings, and the private one casts the slots into
 * CardComposeBinding, tags the root with this binding and marks everything dirty. After that only
 * dirtyFlags changes, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import net.garvalor.norlalia.R;

public final class CardComposeViewBinding extends CardComposeBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Each id maps to an index in the array mapBindings returns; index 0 holds the root
        // layout, which mapBindings places by its binding tag rather than by id.
        viewIds.put(R.id.anchor_space, 1);
        viewIds.put(R.id.card_view, 2);
        viewIds.put(R.id.compose_view, 3);
    }

    public CardComposeViewBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 sizes the array for indices 0 to 3, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private CardComposeViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (MaterialCardView) bindings[2], (ComposeView) bindings[3], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1, so hasPendingBindings reports true until the scheduled
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
