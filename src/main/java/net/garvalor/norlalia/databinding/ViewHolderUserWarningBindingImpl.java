/*
 * Binds one warning row by pushing three values from a view model into the views: an image URL
 * into the image view, a date string into the unnamed text view and a reason string into
 * reasonTextView. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock, then reads and writes
 * all three values if either low bit was set.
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
import net.garvalor.norlalia.extension.DatabindingExtensionsKt;
import net.garvalor.norlalia.ui.me.warning.UserWarningViewModel;

public class ViewHolderUserWarningBindingImpl extends ViewHolderUserWarningBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mboundView3;

    public ViewHolderUserWarningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the inflated tree. Index 0 goes to container, 1
        // to the image, 2 to the reason text and 3 to the date text view kept privately below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewHolderUserWarningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (DotImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Each view's tag is reset once the view is captured in a field, so it no longer carries
        // the marker that mapBindings read.
        this.container.setTag(null);
        this.imageView.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.reasonTextView.setTag(null);
        setRootTag(root);
        // Called last so the first binding pass always runs, even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with 0x2 alone,
                // which still passes the 0x3 test in executeBindings.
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
        // Only id 16 is handled. Any other id returns false and leaves mViewModel untouched, and
        // an object of the wrong type fails the cast with ClassCastException.
        if (16 == variableId) {
            setViewModel((UserWarningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserWarningViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is nonzero under the 0x3 mask, so the next pass rewrites all three views
            // from the new model.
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
            // Reading and zeroing the flags inside one lock means a setViewModel that runs after
            // this point sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelGetDateText = null;
        String viewModelGetWorkImageUrl = null;
        String viewModelGetReasonText = null;
        // The field is read once into a local, so all three values come from the same model even
        // if it is replaced mid-pass.
        UserWarningViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no view model, null is passed to setImageUrl and to both text views, so no
                // earlier row's data is left showing.
                if (viewModel != null) {
                    // read viewModel.dateText
                    viewModelGetDateText = viewModel.getDateText();
                    // read viewModel.workImageUrl
                    viewModelGetWorkImageUrl = viewModel.getWorkImageUrl();
                    // read viewModel.reasonText
                    viewModelGetReasonText = viewModel.getReasonText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            DatabindingExtensionsKt.setImageUrl(this.imageView, viewModelGetWorkImageUrl);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelGetDateText);
            TextViewBindingAdapter.setText(this.reasonTextView, viewModelGetReasonText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
