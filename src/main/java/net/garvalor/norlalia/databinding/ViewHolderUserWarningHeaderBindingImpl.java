/*
 * Binds the warning header by copying three values from a view model into two text views and one
 * image view: a status message, a status label and a status image resource id. Changes set bits in
 * mDirtyFlags and request a rebind. executeBindings then snapshots and clears the bits under the
 * object's lock and, when either low bit was set, reads all three values and writes them. The
 * constructor ends with invalidateAll, so the views are written on the first pass even with no
 * model.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.ui.me.warning.UserWarningHeaderViewModel;

public class ViewHolderUserWarningHeaderBindingImpl extends ViewHolderUserWarningHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewHolderUserWarningHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected: index 0 is the root layout, 1 the status image, 2 the status
        // text and 3 the message text. The superclass receives them in the order 3, 2, 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewHolderUserWarningHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (DotImageView) bindings[1]
            );
        this.accountStatusMessageTextView.setTag(null);
        this.accountStatusTextView.setTag(null);
        this.imageView.setTag(null);
        // The root layout is kept privately because the base class has no field for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 0x2 only, which the 0x3 mask in
                // executeBindings still detects.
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
        // Id 16 is the only one accepted. Other ids return false without touching the view model,
        // and a wrong type throws ClassCastException at the cast.
        if (16 == variableId) {
            setViewModel((UserWarningHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserWarningHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting bit 0x1 guarantees a full rewrite, since 0x1 & 0x3 is nonzero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the flags to zero under the lock lets a concurrent setViewModel set a new
            // bit that schedules another pass rather than being cleared here.
            mDirtyFlags = 0;
        }
        // These defaults are what gets written when viewModel is null: resource id 0 goes to
        // setImageResource and null to both text views.
        int viewModelGetStatusImageResource = 0;
        String viewModelGetStatusMessageText = null;
        String viewModelGetStatusText = null;
        UserWarningHeaderViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusMessageText
                    viewModelGetStatusMessageText = viewModel.getStatusMessageText();
                    // read viewModel.statusImageResource
                    viewModelGetStatusImageResource = viewModel.getStatusImageResource();
                    // read viewModel.statusText
                    viewModelGetStatusText = viewModel.getStatusText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.accountStatusMessageTextView, viewModelGetStatusMessageText);
            TextViewBindingAdapter.setText(this.accountStatusTextView, viewModelGetStatusText);
            // The image receives an int resource id directly, while both texts go through
            // TextViewBindingAdapter.
            this.imageView.setImageResource(viewModelGetStatusImageResource);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
