/*
 * Concrete binding for view_holder_download_palette that copies a DownloadPaletteViewModel's
 * values into its views. setViewModel, or setVariable with id 16, stores the model, sets dirty bit
 * 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears
 * the bits under the lock, and if either bit is set it reads every getter once and pushes all
 * values into the views through TextViewBindingAdapter and the DatabindingExtensionsKt adapters.
 * Changes inside the model are not observed, so the views update only after another setViewModel
 * or invalidateAll.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewHolderDownloadPaletteBindingImpl extends ViewHolderDownloadPaletteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views located by id, so all nine views are found through
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * Nine slots: 0 is the root container, 1 to 8 are the tagged children, and slot 6 holds a view
     * with no public field.
     */
    public ViewHolderDownloadPaletteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewHolderDownloadPaletteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments map to slots as follows: author 3, palette 7, container 0, description 4,
        // download count 5, image 1, menu 8, title 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (net.garvalor.norlalia.component.SquareColorChartView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (net.garvalor.norlalia.component.DotSquareImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.authorTextView.setTag(null);
        this.colorPalette.setTag(null);
        this.container.setTag(null);
        this.descriptionTextView.setTag(null);
        this.downloadCountTextView.setTag(null);
        this.imageView.setTag(null);
        // Slot 6 has no public field; it is kept here so that its visibility can follow
        // visibleDownloadCount.
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.menuImageView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for the whole binding, and it still falls inside the 0x3 mask
                // that executeBindings tests.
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
        // Only id 16 is accepted; any other id leaves the state untouched and returns false.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.palette.DownloadPaletteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.garvalor.norlalia.ui.palette.DownloadPaletteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x1 marks the model dirty; the OR keeps any pending invalidateAll bit.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 16 hear of the change before the rebind is scheduled.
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
        // Snapshot and clear under the lock: a setViewModel that arrives during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUrl = null;
        boolean viewModelVisibleMenu = false;
        boolean viewModelVisibleDescription = false;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelColors = null;
        boolean viewModelVisibleDownloadCount = false;
        java.lang.String viewModelAuthorName = null;
        java.lang.String viewModelDownloadCount = null;
        // Reading mViewModel once keeps all the getters on the same model even if setViewModel
        // swaps it mid-pass.
        net.garvalor.norlalia.ui.palette.DownloadPaletteViewModel viewModel = mViewModel;

        // Example: after setViewModel alone, dirtyFlags is 0x1 and 0x1 & 0x3 = 0x1, so the block
        // runs; when it is 0 the views are left untouched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the defaults, null strings and false flags, which are then
                // applied to the views.
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.visibleMenu
                    viewModelVisibleMenu = viewModel.getVisibleMenu();
                    // read viewModel.visibleDescription
                    viewModelVisibleDescription = viewModel.getVisibleDescription();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.colors
                    viewModelColors = viewModel.getColors();
                    // read viewModel.visibleDownloadCount
                    viewModelVisibleDownloadCount = viewModel.getVisibleDownloadCount();
                    // read viewModel.authorName
                    viewModelAuthorName = viewModel.getAuthorName();
                    // read viewModel.downloadCount
                    viewModelDownloadCount = viewModel.getDownloadCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setPaletteAuthorName(this.authorTextView, viewModelAuthorName);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setColors(this.colorPalette, viewModelColors);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, viewModelDescription);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.descriptionTextView, viewModelVisibleDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadCountTextView, viewModelDownloadCount);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.downloadCountTextView, viewModelVisibleDownloadCount);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setImageUrl(this.imageView, viewModelImageUrl);
            // The view in slot 6 shares the download count's visibility flag.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.mboundView6, viewModelVisibleDownloadCount);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.menuImageView, viewModelVisibleMenu);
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
