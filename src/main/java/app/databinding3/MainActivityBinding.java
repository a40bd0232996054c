/*
 * Binds the main screen layout and drives footerAdsView's visibility from a RootBindingModel.
 * setVariable or setViewModel registers the model as local field 1 and sets dirty bit 2.
 * executeBindings then registers the model's visibility LiveData as local field 0 and copies its
 * value to footerAdsView. A later LiveData change reaches onFieldChange, sets bit 1 and leads to
 * another pass; bit 4 comes from invalidateAll.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.MyBottomNavigationView;
import net.garvalor.norlalia.component.FooterAdsView;

import root.RootBindingModel;

public final class MainActivityBinding extends MainBaseBinding {
    public static final SparseIntArray sViewIds;
    public long pendingFlags;

    public MainActivityBinding(DataBindingComponent $component, View $root) {
        this($component, $root, ViewDataBinding.mapBindings($component, $root, 5, null, sViewIds));
    }

    private MainActivityBinding(DataBindingComponent $component, View $root, Object[] bindings) {
        super($component, $root, (FooterAdsView) bindings[1], (MyBottomNavigationView) bindings[4], (FrameLayout) bindings[2]);
        this.pendingFlags = -1;
        // Clears binding tags on the views located by tag: footerAdsView (slot 1, absent from
        // sViewIds) and the root in slot 0.
        this.footerAdsView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        $root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // The model is read after the flags are taken, so a setViewModel during this pass is
        // handled by the pass it schedules.
        RootBindingModel rootBindingModel = this.mViewModel;
        // 7 covers bits 1, 2 and 4: a LiveData change, a new model or invalidateAll. For example,
        // after setViewModel the flags are 2 and 2 & 7 = 2, so visibility is recomputed.
        long dirtyFlags2 = dirtyFlags & 7;
        int viewModelVisibility = 0;
        if (dirtyFlags2 != 0) {
            // A null model yields a null LiveData.
            androidx.lifecycle.MutableLiveData<Integer> visibility = rootBindingModel != null ? rootBindingModel.getVisibility() : null;
            // Points the observer for local field 0 at this LiveData and drops any previous one;
            // with null, nothing stays observed.
            updateLiveDataRegistration(0, visibility);
            Integer num = null;
            if (visibility != null) {
                num = visibility.getValue();
            }
            // If the model, the LiveData or its value is null, the result stays 0, which is
            // View.VISIBLE.
            if (num != null) {
                viewModelVisibility = num.intValue();
            }
        }
        // Same test as above, so setVisibility runs only on passes that recomputed the value.
        if (dirtyFlags2 != 0) {
            this.footerAdsView.setVisibility(viewModelVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, but the & 7 test in executeBindings still catches it, so a full
            // invalidation refreshes visibility.
            this.pendingFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the visibility LiveData and 1 is the view model; any other id is
        // ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeRootBindingModel((RootBindingModel) object, fieldId);
        }
        return onChangeViewModelVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    private boolean onChangeViewModelVisibility(androidx.lifecycle.MutableLiveData<Integer> viewModelVisibility, int localFieldId) {
        // Only a second argument of 0 counts. Returning true lets the base class schedule a rebind
        // after bit 1 is set.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        return true;
    }

    private boolean onChangeRootBindingModel(RootBindingModel rootBindingModel, int localFieldId) {
        // Only id 0, the all-properties notification, sets bit 2; a notification for a single
        // property returns false and does not rebind.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        return true;
    }

    @Override
    public final void setViewModel(RootBindingModel newValue) {
        // Registers the new model as local field 1 before storing it, so its property
        // notifications reach onChangeRootBindingModel.
        updateRegistration(1, newValue);
        this.mViewModel = newValue;
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        // Starts at 2 because slot 0 (the root) and slot 1 (footerAdsView) are located by tag.
        sparseIntArray.put(R.id.fragment_container, 2);
        sViewIds.put(R.id.post_note_compose_view, 3);
        sViewIds.put(R.id.bottom_navigation, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; passing any other object type throws
        // ClassCastException at the cast.
        if (net.garvalor.norlalia.BR.viewModel == variableId) {
            setViewModel((RootBindingModel) variable);
            return true;
        }
        return false;
    }
}
