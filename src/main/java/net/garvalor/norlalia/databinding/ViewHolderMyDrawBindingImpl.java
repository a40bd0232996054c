/*
 * Copies a MyDrawViewModel into the drawing row: a bitmap, size text, a title and an animation
 * marker held in mboundView2. The title comes from a LiveData that stays observed, so a change to
 * it updates titleTextView by itself. The image, size and marker are read only when the model is
 * set or everything is invalidated. Setters and observers only set bits in mDirtyFlags and request
 * a rebind; executeBindings reads and clears those bits in one locked step and then updates the
 * views.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.extension.DatabindingExtensionsKt;

public class ViewHolderMyDrawBindingImpl extends ViewHolderMyDrawBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // menu_image_view has an id but no binding expression, so it is found by id and placed at
        // index 5.
        sViewsWithIds.put(R.id.menu_image_view, 5);
    }
    /**
     * The view at index 2 has a binding expression but no public field in the base class, so this
     * class keeps it and clears its tag itself.
     */
    @NonNull
    private final net.garvalor.norlalia.component.DotImageView mboundView2;

    // dirty flag bits: 0x1 viewModel.title, 0x2 viewModel, 0x4 full rebind
    private long mDirtyFlags = -1L;
    public ViewHolderMyDrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 container, 1 image, 2 animation marker, 3 title, 4 size, 5 menu.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewHolderMyDrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (net.garvalor.norlalia.component.DotImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.container.setTag(null);
        this.imageView.setTag(null);
        // Assigned here because the base constructor has no parameter for this view, and a final
        // field must be set in the constructor.
        this.mboundView2 = (net.garvalor.norlalia.component.DotImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.sizeTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x6 and the 0x7 tests, so every view is refreshed.
                mDirtyFlags = 0x4L;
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
        // Only variable id 16 is accepted; any other id returns false.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.draw.listcommon.MyDrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.garvalor.norlalia.ui.draw.listcommon.MyDrawViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 selects every view; notifyPropertyChanged(16) tells listeners on this binding
            // before the rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // The title observer reports a new value with fieldId 0; returning true makes the base
        // class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together means bits set during the pass start another pass instead
        // of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.garvalor.norlalia.ui.draw.listcommon.MyDrawViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        net.garvalor.norlalia.model.Rectangle viewModelSize = null;
        android.graphics.Bitmap viewModelImage = null;
        boolean viewModelVisibleAnimationIcon = false;

        // Example: after construction the flags hold 0x4, and a following setViewModel ORs in 0x2
        // to give 0x6, which passes every test, so the first pass fills all views.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            // Passing null when there is no model removes the observer from any earlier title
            // LiveData.
            updateLiveDataRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            // Size, marker flag and image are read only for 0x2 or 0x4, never for a title change
            // alone.
            if((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.size
                        viewModelSize = viewModel.getSize();
                        // read viewModel.visibleAnimationIcon
                        viewModelVisibleAnimationIcon = viewModel.isVisibleAnimationIcon();
                        // read viewModel.image
                        viewModelImage = viewModel.getImage();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            DatabindingExtensionsKt.setBitmap(this.imageView, viewModelImage);
            // With a null model the marker receives false, and the image and size receive null.
            DatabindingExtensionsKt.setVisible(this.mboundView2, viewModelVisibleAnimationIcon);
            DatabindingExtensionsKt.setSizeInfo(this.sizeTextView, viewModelSize);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Reached by any bit; a null LiveData or an unset value sets the title text to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelTitleGetValue);
        }
    }
}
