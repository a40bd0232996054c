/*
 * Binds the blocked-users screen. It finds the layout's views, keeps a bit set of dirty flags and
 * copies the view model's infoType LiveData value into the InfoView. A call to setViewModel or a
 * LiveData change sets a flag and requests a rebind. executeBindings then takes and clears the
 * flags under the object lock, renews the LiveData registration and applies the value. The bits
 * are 0x1 for an infoType value change, 0x2 for a replaced view model and 0x4 for a full
 * invalidation.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.garvalor.norlalia.R;

public class ActivityBlockedUsersBindingImpl extends ActivityBlockedUsersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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

    public ActivityBlockedUsersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array: slots 0 and 1 plus the three id slots from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBlockedUsersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable local field, matching the single registration slot 0 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the view's tag once the view has been captured into the field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.garvalor.norlalia.component.InfoView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the InfoView is set, to null if no model exists yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, but executeBindings tests the mask 0x7, so this single bit
                // re-reads and re-applies everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any flag is still set, that is, until executeBindings has cleared
        // them.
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
        // 16 is the id of the ViewModel variable; for any other id nothing is stored and false
        // tells the caller the variable was not accepted.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.me.blockedormutedusers.blockedusers.BlockedUsersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.garvalor.norlalia.ui.me.blockedormutedusers.blockedusers.BlockedUsersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the model as replaced, so the next pass fetches infoType from the new
            // model and renews the registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the infoType LiveData registered in executeBindings, and it is the
                // only slot here; any other slot returns false.
                return onChangeViewModelInfoType((androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfoType(androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> ViewModelInfoType, int fieldId) {
        // fieldId 0 means the LiveData's value itself changed; setting 0x1 makes the next pass
        // read it again.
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
        // Snapshot and clear in one locked step, so a change that arrives during the pass sets a
        // fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> viewModelInfoType = null;
        net.garvalor.norlalia.component.InfoView.Type viewModelInfoTypeGetValue = null;
        net.garvalor.norlalia.ui.me.blockedormutedusers.blockedusers.BlockedUsersViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.infoType
                    viewModelInfoType = viewModel.getInfoType();
                }
                // Called even when viewModelInfoType is null, so replacing the model or clearing
                // it moves slot 0 away from the old LiveData.
                updateLiveDataRegistration(0, viewModelInfoType);


                if (viewModelInfoType != null) {
                    // read viewModel.infoType.getValue()
                    viewModelInfoTypeGetValue = viewModelInfoType.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when the model, its LiveData or the LiveData's value is absent;
            // setInfoType decides how the InfoView shows that.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setInfoType(this.mboundView1, viewModelInfoTypeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.infoType
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
