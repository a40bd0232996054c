/*
 * Concrete binding for activity_muted_users that shows a TalteDexViewModel's infoType LiveData in
 * the layout's info view. Three dirty bits drive it: 0x1 when the LiveData emits, 0x2 when
 * setViewModel swaps the model, and 0x4 on invalidateAll. executeBindings checks all three with
 * one mask, so any of them re-reads infoType, re-subscribes to it in slot 0 and pushes its current
 * value to the info view. The view model itself is never observed, only its LiveData.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public class ActivityTalteDexBindingImpl extends ActivityTalteDexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 come from view ids; slot 0 is the root and slot 1 the info view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back_image_view, 3);
        sViewsWithIds.put(R.id.blocked_users_recycler, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final net.garvalor.norlalia.component.InfoView mboundView1;

    public ActivityTalteDexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, indices 0 to 4 as cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTalteDexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot count 1 reserves slot 0 for the infoType LiveData, not for the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The info view is held here because the base class has no field for it; only
        // executeBindings writes to it.
        this.mboundView1 = (net.garvalor.norlalia.component.InfoView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Last step: the views must be assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone falls within the 0x7 mask, so the first pass runs in full.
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
        // 16 is the only variable id handled; any other id returns false with nothing set.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.me.blockedormutedusers.taltedex.TalteDexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.garvalor.norlalia.ui.me.blockedormutedusers.taltedex.TalteDexViewModel ViewModel) {
        // No registration happens here. The swap only sets 0x2, and the next executeBindings moves
        // the LiveData subscription to the new model's infoType.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the LiveData registered in executeBindings, so this cast matches
                // what was stored there.
                return onChangeViewModelInfoType((androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfoType(androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> ViewModelInfoType, int fieldId) {
        // The LiveData callback arrives with fieldId 0; any other id returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so bits set during this pass
        // trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.garvalor.norlalia.component.InfoView.Type viewModelInfoTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> viewModelInfoType = null;
        net.garvalor.norlalia.ui.me.blockedormutedusers.taltedex.TalteDexViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so the same work runs whatever triggered the pass. Example:
        // setViewModel(null) sets 0x2, viewModelInfoType stays null, the registration below drops
        // the old subscription, and setInfoType receives null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.infoType
                    viewModelInfoType = viewModel.getInfoType();
                }
                // Re-registering on every pass keeps slot 0 on the current model's LiveData;
                // LiveData changes reach onFieldChange only while a lifecycle owner is set on this
                // binding.
                updateLiveDataRegistration(0, viewModelInfoType);


                if (viewModelInfoType != null) {
                    // read viewModel.infoType.getValue()
                    viewModelInfoTypeGetValue = viewModelInfoType.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null value is passed on both when there is no view model and when the LiveData
            // holds no value yet.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setInfoType(this.mboundView1, viewModelInfoTypeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
