/*
 * Binds a list screen's footer ad view to the visibleAds LiveData of a PaletteViewModel.
 * setViewModel stores the model and sets bit 1. executeBindings then fetches visibleAds, registers
 * it as observed slot 0 and passes its unboxed value to setVisibleIf. Later updates to that
 * LiveData come back through onFieldChange, which sets bit 0 and causes another pass. Because
 * there is a single output, any set bit rereads the whole expression.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.menu2.PaletteViewModel;
import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.FooterAdsView;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;

public final class ListScreenBinding extends RecyclerFooterBinding  {

    /**
     * Maps view ids to slots of the bindings array for the views found by id. Slots 0 and 1 are
     * not listed because they are found through binding tags in the layout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbar, 2);
        VIEW_IDS.put(R.id.close_image_view, 3);
        VIEW_IDS.put(R.id.recycler_view, 4);
    }

    // Bit 0: visible-ads LiveData, bit 1: view model, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public ListScreenBinding(DataBindingComponent bindingComponent, View root) {
        // There are five slots: 0 is the root, 1 is the footer ads view, and 2 to 4 come from
        // VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }
    private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FooterAdsView) bindings[1]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.footerAdsView.setTag(null);
        ConstraintLayout _boundView = (ConstraintLayout) bindings[0];
        _boundView.setTag(null);
        Toolbar toolbar = (Toolbar) bindings[2];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, but the 0x7 mask in executeBindings treats any
                // bit as a reason to do a full pass.
                mDirtyFlags = 0x4L;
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
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the visibleAds LiveData registered in executeBindings, and the cast
                // relies on that registration.
                return onChangeViewModelVisibleAds((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibleAds(androidx.lifecycle.MutableLiveData<Boolean> visibleAds, int fieldId) {
        // LiveData updates arrive with field id 0. Returning true makes the library schedule
        // executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PaletteViewModel viewModel = this.viewModel;
        long changedFlags = dirtyFlags & 0x7L;
        boolean visibleAdsValue = false;
        if (changedFlags != 0L) {
            androidx.lifecycle.MutableLiveData<Boolean> visibleAds;
            if (viewModel != null) {
                visibleAds = viewModel.getVisibleAds();
            } else {
                visibleAds = null;
            }
            // Registering on every pass moves the observer to the current model's LiveData. A null
            // model passes null, which drops the previous observer.
            updateLiveDataRegistration(0, visibleAds);
            // safeUnbox turns a null Boolean into false. With no model, or before the LiveData has
            // a value, the footer therefore gets false.
            visibleAdsValue = ViewDataBinding.safeUnbox(visibleAds != null ? visibleAds.getValue() : null);
        }
        if (changedFlags != 0L) {
            // Example: setViewModel sets 0x2, and 0x2 & 0x7 is nonzero, so the new model's
            // visibleAds value is passed here.
            ViewExtensionsKt.setVisibleIf(footerAdsView, visibleAdsValue);
        }
    }

    @Override
    public final void setViewModel(PaletteViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 1 alone passes the 0x7 mask, so the next pass refetches visibleAds from the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (net.garvalor.norlalia.BR.viewModel == variableId) {
            // The cast throws ClassCastException if the variable is not a PaletteViewModel.
            setViewModel((PaletteViewModel) variable);
            return true;
        }
        return false;
    }
}
