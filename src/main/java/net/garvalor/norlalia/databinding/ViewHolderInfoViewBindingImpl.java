/*
 * Keeps the InfoView's type in step with the LiveData that the view model exposes as infoViewType.
 * Three dirty bits drive it: 0x1 when that LiveData emits, 0x2 when a new model is set, and 0x4
 * from invalidateAll. executeBindings clears the bits under the lock, re-registers the observer on
 * the model's current LiveData in slot 0, then reads its value and passes it to setInfoType.
 * Emissions arrive through onFieldChange, which only marks the bit, and the base class then
 * schedules the rebind.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewHolderInfoViewBindingImpl extends ViewHolderInfoViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewHolderInfoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 slots are 0 for the root ConstraintLayout and 1 for the InfoView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewHolderInfoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the observed infoViewType LiveData, which is used as
        // index 0 below.
        super(bindingComponent, root, 1
            , (net.garvalor.norlalia.component.InfoView) bindings[1]
            );
        this.infoView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the no-variable bit; setting it alone is enough because executeBindings
                // checks the mask 0x7.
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
        // 16: id of the viewModel variable
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.common.InfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.garvalor.norlalia.ui.common.InfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new model must be marked so that executeBindings moves the LiveData registration
            // over to the new model's data.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the infoViewType LiveData registered in executeBindings, and the cast
                // relies on that.
                return onChangeViewModelInfoViewType((androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfoViewType(androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> ViewModelInfoViewType, int fieldId) {
        // 0: the whole observed value changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind for this change.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.garvalor.norlalia.component.InfoView.Type viewModelInfoViewTypeGetValue = null;
        net.garvalor.norlalia.ui.common.InfoViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> viewModelInfoViewType = null;

        // Any of the three bits passes the mask 0x7; an emission, for example, gives 0x1 & 0x7 =
        // 1.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.infoViewType
                    viewModelInfoViewType = viewModel.getInfoViewType();
                }
                // Runs even when the model or its LiveData is null, replacing the previous
                // registration, so after a model swap the old LiveData is no longer observed;
                // LiveData emissions only arrive while the binding has a lifecycle owner.
                updateLiveDataRegistration(0, viewModelInfoViewType);


                // getValue returns the last value set, or null before any, and a null is passed on
                // unchanged.
                if (viewModelInfoViewType != null) {
                    // read viewModel.infoViewType.getValue()
                    viewModelInfoViewTypeGetValue = viewModelInfoViewType.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setInfoType receives null when there is no model, no LiveData or no value yet.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setInfoType(this.infoView, viewModelInfoViewTypeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.infoViewType
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
