/*
 * Binds a UserEventViewModel to an event row made of a ConstraintLayout root, a DotImageView and a
 * TextView. The public constructor collects the root's tagged views into a three-slot array. The
 * private constructor hands slots 1 and 2 to the base class, keeps slot 0 and requests a full
 * rebind. setViewModel stores the model, sets a dirty bit and requests a rebind; executeBindings
 * then takes the bits under the lock, reads imageUrl and title once and writes them to the image
 * and title views. Nothing inside the model is observed, so its later changes appear only after
 * setViewModel or invalidateAll.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewHolderUserEventItemBindingImpl extends ViewHolderUserEventItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewHolderUserEventItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, no included layouts and no id table: every view is found by its binding
        // tag, with the root at 0, the image at 1 and the title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewHolderUserEventItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (net.garvalor.norlalia.component.DotImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.eventImageView.setTag(null);
        this.eventTitleTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings writes both views even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; it falls inside the 0x3 mask in executeBindings, so
                // both views are rewritten.
                mDirtyFlags = 0x2L;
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
        // 16: id of the "viewModel" binding variable
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.event.UserEventViewModel) variable);
        }
        else {
            // Any other id returns false, so the caller learns that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.garvalor.norlalia.ui.event.UserEventViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the pass started by requestRebind
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a change arriving mid-pass sets
            // fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelImageUrl = null;
        net.garvalor.norlalia.ui.event.UserEventViewModel viewModel = mViewModel;

        // 0x3 covers the view-model bit and the full-rebind bit; after setViewModel the bits are
        // 0x1, and 0x1 & 0x3 = 1, so both values are read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no view model both values stay null, and null is still passed to both
                // setters.
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setImageUrl(this.eventImageView, viewModelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTitleTextView, viewModelTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
