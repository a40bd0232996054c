/*
 * Copies the fields of a NotificationViewModel into the notification row views. setViewModel and
 * invalidateAll each set a bit in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the object lock, reads the model once, and pushes the date, image
 * URL, image visibility, message and title through binding adapters. No LiveData or observable
 * field is watched. A change inside the model therefore shows only after setViewModel or
 * invalidateAll is called again.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewHolderGlobalNotificationBindingImpl extends ViewHolderGlobalNotificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewHolderGlobalNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 is the number of binding slots: index 0 is the root ConstraintLayout, and
        // 1 to 4 are the image, title, message and date views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewHolderGlobalNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing in the model is observed; each cast picks a
        // view by slot, for example dateTextView from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (net.garvalor.norlalia.component.DotImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.dateTextView.setTag(null);
        this.imageView.setTag(null);
        // The root is kept in its own field so that its tag can be cleared like the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageTextView.setTag(null);
        this.titleTextView.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit for bindings that depend on no variable; executeBindings still
                // runs because its mask 0x3 covers both bits.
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
        // 16: id of the viewModel variable
        if (16 == variableId) {
            // A value of any other type fails here with ClassCastException.
            setViewModel((net.garvalor.norlalia.ui.notification.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.garvalor.norlalia.ui.notification.NotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed rather than assigned, so a pending invalidateAll bit survives.
            mDirtyFlags |= 0x1L;
        }
        // Lets callbacks watching this binding's properties hear about the new model; the views
        // are updated on the scheduled rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelMessage = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelIsVisibleImage = false;
        net.garvalor.norlalia.ui.notification.NotificationViewModel viewModel = mViewModel;
        int viewModelCreatedAt = 0;

        // Either bit passes: after setViewModel the flags are 0x1 and 0x1 & 0x3 = 1, and after
        // invalidateAll 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the locals keep their defaults, so the adapters receive null
                // text, a null URL, false and 0.
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.isVisibleImage
                    viewModelIsVisibleImage = viewModel.isVisibleImage();
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                    // read viewModel.createdAt
                    viewModelCreatedAt = viewModel.getCreatedAt();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five views are updated together whenever any bit was set, because the mask
            // matches the one above.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setCreatedAt(this.dateTextView, viewModelCreatedAt);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setImageUrl(this.imageView, viewModelImageUrl);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.imageView, viewModelIsVisibleImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextView, viewModelMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
