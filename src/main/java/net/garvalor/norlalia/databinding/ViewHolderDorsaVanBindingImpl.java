/*
 * Moves values from a DorsaVanViewModel into the seven views of the palette row. Setting the
 * model, or a change to its title LiveData, sets bits in mDirtyFlags under the object's lock and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * that the bits cover. The title is the only value observed through LiveData. Description, colors,
 * image, menu visibility and author name are read only when the model is set or everything is
 * invalidated, so a change to them inside the same model does not reach the views by itself.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.extension.DatabindingExtensionsKt;

public class ViewHolderDorsaVanBindingImpl extends ViewHolderDorsaVanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty flag bits: 0x1 viewModel.title, 0x2 viewModel, 0x4 full rebind
    private long mDirtyFlags = -1L;
    public ViewHolderDorsaVanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns 7 views indexed by binding index, with
        // the root container at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewHolderDorsaVanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (net.garvalor.norlalia.component.SquareColorChartView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (net.garvalor.norlalia.component.DotSquareImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find each view; setRootTag then tags
        // the root so a later bind() on it returns this binding.
        this.authorTextView.setTag(null);
        this.colorPalette.setTag(null);
        this.container.setTag(null);
        this.descriptionTextView.setTag(null);
        this.imageView.setTag(null);
        this.menuImageView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with 0x4, so the first pass updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x4 alone already passes both the 0x6 and the
                // 0x7 tests in executeBindings.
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
        // Only variable id 16 is accepted; any other id returns false, so the caller knows this
        // layout has no such variable.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.draw.dorsavan.DorsaVanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.garvalor.norlalia.ui.draw.dorsavan.DorsaVanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 selects every view; notifyPropertyChanged(16) tells listeners on this
            // binding that the model changed before the rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // The LiveData observer reports a new value with fieldId 0; returning true makes the base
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
                // Local field 0 is the slot that executeBindings registers for the title LiveData.
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives during the pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.garvalor.norlalia.ui.draw.dorsavan.DorsaVanViewModel viewModel = mViewModel;
        java.lang.String viewModelDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelColors = null;
        android.graphics.Bitmap viewModelImage = null;
        java.lang.String viewModelTitleGetValue = null;
        boolean viewModelVisibleMenu = false;
        java.lang.String viewModelAuthorName = null;

        // Example: a title change alone gives 0x1, which passes here and re-reads the title but
        // fails the 0x6 test below, so only titleTextView is set.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            // Runs even when the model is null and passes null, which removes the observer from
            // any earlier title LiveData so an old model stops updating this row.
            updateLiveDataRegistration(0, viewModelTitle);

                // A null LiveData or an unset value leaves the title text null.
                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            if((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                        // read viewModel.visibleMenu
                        viewModelVisibleMenu = viewModel.getVisibleMenu();
                        // read viewModel.image
                        viewModelImage = viewModel.getImage();
                        // read viewModel.colors
                        viewModelColors = viewModel.getColors();
                        // read viewModel.authorName
                        viewModelAuthorName = viewModel.getAuthorName();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null model these adapters receive null, or false for the menu flag.
            DatabindingExtensionsKt.setPaletteAuthorName(this.authorTextView, viewModelAuthorName);
            DatabindingExtensionsKt.setColors(this.colorPalette, viewModelColors);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, viewModelDescription);
            DatabindingExtensionsKt.setBitmap(this.imageView, viewModelImage);
            DatabindingExtensionsKt.setVisibilityFlag(this.menuImageView, viewModelVisibleMenu);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Reached by any of the three bits, so the title is refreshed on every pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelTitleGetValue);
        }
    }
}
