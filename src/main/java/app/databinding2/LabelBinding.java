/*
 * Shows the text of a BlockedCountItem in one TextView and watches no LiveData or observable
 * fields. setLabel stores the item and sets bit 0, and invalidateAll sets bit 1. Either call
 * requests a rebind. executeBindings then takes and clears the flags under the lock, reads
 * getLabel() and writes the result into textView.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.elvizo.BlockedCountItem;
import net.garvalor.norlalia.R;

public final class LabelBinding extends ViewHolderBlockedOrMutedCountBinding  {

    public final TextView textView;

    // Bit 0: label, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public LabelBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array with no id map, so both views come from their binding
        // tags: slot 0 is the root ConstraintLayout and slot 1 the TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private LabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( root, bindingComponent);
        ConstraintLayout _boundView = (ConstraintLayout) bindings[0];
        // Binding tags are cleared once the views have been captured.
        _boundView.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        // Storing this binding under R.id.dataBinding lets the library find it again from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of ORing into them. The -1 from the field
                // initializer becomes 0x2, which still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and resetting under the lock means a setLabel that races with this pass
            // leaves its bit for the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BlockedCountItem label = this.label;
        long changedFlags = dirtyFlags & 0x3L;
        // A null label gives null text. Example: setLabel(item) sets 0x1, and 0x1 & 0x3 is
        // nonzero, so getLabel() is read and shown.
        String labelText = changedFlags != 0L && label != null ? label.getLabel() : null;
        if (changedFlags != 0L) {
            TextViewBindingAdapter.setText(this.textView, labelText);
        }
    }

    @Override
    public final void setLabel(BlockedCountItem label) {
        this.label = label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here, so the label reaches this binding only through
        // setLabel.
        return false;
    }
}
