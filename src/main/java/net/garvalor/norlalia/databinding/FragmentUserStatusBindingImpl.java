/*
 * Binds the user status layout to its view model. The constructor maps the inflated views into
 * slots, then invalidateAll marks everything dirty and requests a rebind. Calls to setViewModel,
 * and changes to the view model's infoType LiveData, each set a bit in mDirtyFlags while holding
 * the object lock. executeBindings later takes and clears those bits, re-reads infoType, moves the
 * observer to the current LiveData and passes the value to infoView through
 * DatabindingExtensionsKt.setInfoType. The recycler view is exposed only as a field, and no
 * binding expression here touches it.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.extension.DatabindingExtensionsKt;

public class FragmentUserStatusBindingImpl extends FragmentUserStatusBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The recycler view is found by its id and goes into slot 2; infoView in slot 1 has no
        // entry here.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // Dirty bits for the LiveData fields and variables used in this binding.
    private long mDirtyFlags = -1L;

    public FragmentUserStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root, infoView and the recycler view, matching the indices the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentUserStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved: slot 0, for the infoType LiveData handled in onFieldChange.
        super(bindingComponent, root, 1
            , (net.garvalor.norlalia.component.InfoView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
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
                // Bit 0x4 means everything is stale. It replaces the flags rather than ORing them
                // in, because it already forces every read in executeBindings.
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
        // 16 is the viewModel variable id, the same id that setViewModel passes to
        // notifyPropertyChanged; any other id is reported as not set.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.me.warning.UserStatusFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.garvalor.norlalia.ui.me.warning.UserStatusFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records a new view model, so the next pass fetches infoType from it again
            // even if the LiveData itself never fired.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfoType((androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfoType(androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> ViewModelInfoType, int fieldId) {
        // Field id 0 means the LiveData value as a whole. Only that id sets bit 0x1 and returns
        // true, which schedules a rebind.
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so any bit a change sets after this
            // point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.garvalor.norlalia.component.InfoView.Type viewModelInfoTypeGetValue = null;
        net.garvalor.norlalia.ui.me.warning.UserStatusFragmentViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> viewModelInfoType = null;

        // 0x7 is the union of all three bits. For example, after setViewModel dirtyFlags is 0x2,
        // and 0x2 & 0x7 is nonzero, so the view model is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.infoType
                    viewModelInfoType = viewModel.getInfoType();
                }
                // Registering slot 0 again on each pass moves the observer to the current
                // LiveData; with no view model it is given null.
                updateLiveDataRegistration(0, viewModelInfoType);


                if (viewModelInfoType != null) {
                    // read viewModel.infoType.getValue()
                    viewModelInfoTypeGetValue = viewModelInfoType.getValue();
                }


                // When the view model or the LiveData value is null, the helper receives null.
                DatabindingExtensionsKt.setInfoType(this.infoView, viewModelInfoTypeGetValue);
        }
    }
}
