/*
 * Shows an InfoViewItem's state on an InfoView. setInfoViewModel stores the item and marks bit 2,
 * a change of the item's LiveData marks bit 1 through onFieldChange, and invalidateAll marks bit
 * 4; each then schedules executeBindings. executeBindings reads the current LiveData value and
 * passes it to setInfoType. Registering the LiveData inside executeBindings keeps the observer
 * attached to whichever item is current.
 */
package app.databinding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.InfoViewItem;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;

public final class InfoBindingImpl extends InfoBinding
{
    /**
     * Bit 1 means the info-type LiveData changed, bit 2 means the item was replaced, and bit 4
     * means a full rebind.
     */
    public long dirtyFlags;
    
    public InfoBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // No viewIndexes: both slots come from binding tags, slot 0 being the root and slot 1 the
        // InfoView.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, null));
    }
    
    private InfoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (InfoView)bindings[1]);
        dirtyFlags = -1L;
        this.infoView.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final InfoViewItem mInfoViewModel = this.mInfoViewModel;
        // Any of the three bits triggers the same refresh; for example, after setInfoViewModel
        // dirtyFlags is 2, n is 2, and the view is updated.
        final long n = dirtyFlags & 0x7L;
        InfoView.InfoState d = null;
        if (n != 0L) {
            androidx.lifecycle.MutableLiveData<InfoView.InfoState> liveData;
            if (mInfoViewModel != null) {
                liveData = mInfoViewModel.getInfoViewType();
            }
            else {
                liveData = null;
            }
            // Observes this LiveData as local field 0 and replaces any earlier one; passing null,
            // which happens when no item is set, stops observing.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                d = liveData.getValue();
            }
        }
        if (n != 0L) {
            // A null state reaches setInfoType when there is no item, no LiveData, or no value
            // yet.
            ViewExtensionsKt.setInfoType(this.infoView, d);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean b = false;
            if (this.dirtyFlags != 0L) {
                b = true;
            }
            return b;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeInfoViewModel((androidx.lifecycle.MutableLiveData)object, fieldId);
            }
        }
    }
    
    private boolean onChangeInfoViewModel(final androidx.lifecycle.MutableLiveData liveData, final int fieldId) {
        // Only field id 0 marks the binding dirty; returning true tells the library to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setInfoViewModel(final InfoViewItem mInfoViewModel) {
        this.mInfoViewModel = mInfoViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
