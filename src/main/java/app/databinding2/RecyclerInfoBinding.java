/*
 * Binds an InfoView to the info type that a UserStatusFragmentViewModel exposes as LiveData.
 * setState stores the model and schedules a rebind; executeBindings then fetches the model's
 * LiveData, registers it in observable slot 0 so later value changes come back through
 * onFieldChange, and passes the current value to ViewExtensionsKt.setInfoType. Three dirty bits
 * drive this: 1 for a LiveData change, 2 for a new model and 4 for invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.recommend.UserStatusFragmentViewModel;
import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;

public final class RecyclerInfoBinding extends RecyclerInfoBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Only the RecyclerView is found by id; slot 0, the root layout, and slot 1, the InfoView,
        // come from their binding tags.
        viewIds.put(R.id.recycler_view, 2);
    }

    public RecyclerInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private RecyclerInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (RecyclerView) bindings[2], bindingComponent, (InfoView) bindings[1]);
        InfoView infoView = (InfoView) bindings[1];
        this.infoView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true, which makes the base schedule a rebind, only when fieldId and localFieldId
        // are both 0; any other pair leaves the flags untouched and returns false.
        boolean triggered = false;
        switch (fieldId) {
            case 0:
                triggered = onChangeStateInfoType((LiveData) object, localFieldId);
                break;
        }
        return triggered;
    }

    private boolean onChangeStateInfoType(
            LiveData<InfoView.InfoState> UserStatusFragmentViewModel_infoType, int localFieldId) {
        boolean triggered = false;
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            triggered = true;
        }
        return triggered;
    }

    @Override
    public final void setState(UserStatusFragmentViewModel state) {
        this.state = state;
        synchronized (this) {
            // Bit 2 marks a new model, so the next executeBindings swaps the LiveData registration
            // over to the new model's getInfoType.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a bit that another caller sets after this
            // point survives for the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InfoView.InfoState stateInfoTypeValue = null;
        UserStatusFragmentViewModel state = this.state;
        LiveData<InfoView.InfoState> stateInfoType = null;

        // Mask 7 is bits 1, 2 and 4 together, so any of the three causes re-reads the source;
        // after setState, for example, the flags are 2, and 2 & 7 is nonzero.
        if ((dirtyFlags & 7L) != 0) {

            if (state != null) {
                stateInfoType = state.getInfoType();
            }
            // Runs even when stateInfoType is null, which drops any earlier registration in slot 0
            // so an old model's LiveData stops triggering rebinds.
            updateLiveDataRegistration(0, stateInfoType);

            if (stateInfoType != null) {
                stateInfoTypeValue = stateInfoType.getValue();
            }
        }

        if ((dirtyFlags & 7L) != 0) {
            // With a null model or an unset LiveData value, null is passed on to setInfoType.
            ViewExtensionsKt.setInfoType(this.infoView, stateInfoTypeValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
