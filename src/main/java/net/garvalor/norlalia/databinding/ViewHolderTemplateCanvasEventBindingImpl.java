/*
 * Concrete binding for the template canvas event row; it copies four string values from the view
 * model into the views whenever the view model is set or everything is invalidated. It observes no
 * LiveData: it declares zero local fields and onFieldChange returns false. Later changes inside
 * the same view model object therefore reach the views only through another setViewModel or
 * invalidateAll. Both of those paths set a bit in mDirtyFlags and request a rebind;
 * executeBindings takes and clears the mask, then rewrites all four views together.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewHolderTemplateCanvasEventBindingImpl extends ViewHolderTemplateCanvasEventBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewHolderTemplateCanvasEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects five views from root by binding index: 0 container, 1 banner image, 2 banner
        // title, 3 period, 4 start button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewHolderTemplateCanvasEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is registered as an observable field.
        super(bindingComponent, root, 0
            , (net.garvalor.norlalia.component.DotImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        this.bannerImageView.setTag(null);
        this.bannerTitleTextView.setTag(null);
        this.container.setTag(null);
        this.periodTextView.setTag(null);
        this.startDrawButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) means a full refresh; the constructor calls this so the first pass
                // writes every view.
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
        // Only variable id 16 is accepted and routed to setViewModel; any other id returns false.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.draw.mycanvas.TemplateCanvasEventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.garvalor.norlalia.ui.draw.mycanvas.TemplateCanvasEventViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Adds bit 0 without clearing a pending full refresh; for example, 0x2 becomes 0x3,
            // and a single pass handles both.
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
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBannerTitle = null;
        net.garvalor.norlalia.ui.draw.mycanvas.TemplateCanvasEventViewModel viewModel = mViewModel;
        java.lang.String viewModelButtonTitle = null;
        java.lang.String viewModelPeriod = null;
        java.lang.String viewModelBannerImageUrl = null;

        // 0x3 covers both bits, so either a new view model or a full refresh re-reads all four
        // getters; with a null view model all four stay null, and null is written to every view.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.bannerTitle
                    viewModelBannerTitle = viewModel.getBannerTitle();
                    // read viewModel.buttonTitle
                    viewModelButtonTitle = viewModel.getButtonTitle();
                    // read viewModel.period
                    viewModelPeriod = viewModel.getPeriod();
                    // read viewModel.bannerImageUrl
                    viewModelBannerImageUrl = viewModel.getBannerImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The banner image goes through the project's setImageUrl extension, while the three
            // texts use TextViewBindingAdapter.setText; the Button takes buttonTitle as a
            // TextView.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setImageUrl(this.bannerImageView, viewModelBannerImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bannerTitleTextView, viewModelBannerTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodTextView, viewModelPeriod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDrawButton, viewModelButtonTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
