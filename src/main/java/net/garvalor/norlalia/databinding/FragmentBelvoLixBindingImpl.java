/*
 * Concrete binding for fragment_event_catalog that keeps the InfoView in step with the view
 * model's infoType LiveData. Each change sets a bit in mDirtyFlags and then asks for a rebind: 0x1
 * when the observed LiveData reports a change, 0x2 when setViewModel swaps the model, 0x4 from
 * invalidateAll. executeBindings takes and clears those bits under the lock, then rereads
 * viewModel.getInfoType(). It re-registers that LiveData as local field 0 and passes its current
 * value to DatabindingExtensionsKt.setInfoType on the InfoView.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.garvalor.norlalia.R;

public class FragmentBelvoLixBindingImpl extends FragmentBelvoLixBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array; slots 0 and 1, the root ConstraintLayout
        // and the InfoView, are not listed and are filled from the layout's own binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.events_recycler_view, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final net.garvalor.norlalia.component.InfoView mboundView1;

    public FragmentBelvoLixBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size, one slot for each index 0 to 3 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBelvoLixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot, used for the infoType LiveData at local field 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked this view for mapping once the reference is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.garvalor.norlalia.component.InfoView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the first dirty bit so the first executeBindings pushes the current infoType into
        // the InfoView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x4 still lies inside the 0x7 mask tested in
                // executeBindings, so everything is reread.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from any of the three causes, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 16 is recognised; for it a value of the wrong type throws rather than returning
        // false.
        boolean variableSet = true;
        // 16 is the variable id of viewModel
        if (16 == variableId) {
            // Throws ClassCastException if variable is not an BelvoLixViewModel.
            setViewModel((net.garvalor.norlalia.ui.event.belvolix.BelvoLixViewModel) variable);
        }
        else {
            // Any other variable id is left alone and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.garvalor.norlalia.ui.event.belvolix.BelvoLixViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model as replaced, which makes executeBindings fetch a new
            // infoType LiveData.
            mDirtyFlags |= 0x2L;
        }
        // 16 is the same viewModel id checked in setVariable.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered through updateLiveDataRegistration(0,
                // ...) in executeBindings; other ids are not observed.
                return onChangeViewModelInfoType((androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfoType(androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> ViewModelInfoType, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True tells the base class the change matters, so it schedules a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means a change arriving while bindings run sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> viewModelInfoType = null;
        net.garvalor.norlalia.ui.event.belvolix.BelvoLixViewModel viewModel = mViewModel;
        net.garvalor.norlalia.component.InfoView.Type viewModelInfoTypeGetValue = null;

        // 0x7 covers all three bits, so any single cause reruns the whole read; a lone LiveData
        // change leaves 0x1, and 0x1 & 0x7 is 1.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.infoType
                    viewModelInfoType = viewModel.getInfoType();
                }
                // Called even with null, so a replaced or cleared view model drops the observer on
                // the old LiveData.
                updateLiveDataRegistration(0, viewModelInfoType);


                if (viewModelInfoType != null) {
                    // read viewModel.infoType.getValue()
                    viewModelInfoTypeGetValue = viewModelInfoType.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when there is no model, no LiveData or no value yet.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setInfoType(this.mboundView1, viewModelInfoTypeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
