/*
 * Drives the footer ads view's visibility from an AdsViewModel. setViewModel marks bit 2,
 * invalidateAll marks bit 4, and a change of the model's isAdsVisible LiveData marks bit 1 through
 * onFieldChange. executeBindings then reads the LiveData, keeps it registered as local field 0,
 * and passes the result to setVisibleIf. setVariable routes the viewModel variable id to
 * setViewModel, so the model can also be set by variable id.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.FooterAdsView;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;
import palette.AdsViewModel;

public final class RecyclerAdsBindingImpl extends RecyclerAdsBinding
{
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;
    
    public RecyclerAdsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Five slots: the tagged root at 0 and ads view at 1, plus the toolbar at 2, close image
        // at 3 and recycler view at 4, which are found by id through viewIndexes.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, viewIndexes));
    }
    
    private RecyclerAdsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (FooterAdsView)bindings[1], (ImageView)bindings[3], (RecyclerView)bindings[4]);
        dirtyFlags = -1L;
        this.adsView.setTag((Object)null);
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
        final AdsViewModel mViewModel = this.mViewModel;
        // Any of the three bits recomputes visibility; for example, setting a model gives
        // dirtyFlags 2, so n is 2.
        final long n = dirtyFlags & 0x7L;
        boolean s = false;
        if (n != 0L) {
            androidx.lifecycle.MutableLiveData<Boolean> liveData;
            if (mViewModel != null) {
                liveData = mViewModel.isAdsVisible;
            }
            else {
                liveData = null;
            }
            // Tracks the current model's LiveData as local field 0, switching observers when the
            // model changes and dropping the observer when the model is null.
            updateLiveDataRegistration(0, liveData);
            Boolean value;
            if (liveData != null) {
                value = liveData.getValue();
            }
            else {
                value = null;
            }
            // safeUnbox turns a null Boolean into false, so a missing model, LiveData or value
            // passes false to setVisibleIf, just as an explicit false does.
            s = ViewDataBinding.safeUnbox(value);
        }
        if (n != 0L) {
            ViewExtensionsKt.setVisibleIf(this.adsView, s);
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
                return this.onChangeViewModel((androidx.lifecycle.MutableLiveData)object, fieldId);
            }
        }
    }
    
    private boolean onChangeViewModel(final androidx.lifecycle.MutableLiveData liveData, final int fieldId) {
        // Only field id 0 marks a change; returning true asks the library to rebind on the next
        // frame.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setViewModel(final AdsViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies property-change listeners on this binding, then schedules executeBindings.
        notifyPropertyChanged(3);
        requestRebind();
    }
    
    static {
        viewIndexes = new SparseIntArray();
        RecyclerAdsBindingImpl.viewIndexes.put(R.id.toolbar, 2);
        RecyclerAdsBindingImpl.viewIndexes.put(R.id.close_image_view, 3);
        RecyclerAdsBindingImpl.viewIndexes.put(R.id.recycler_view, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is rejected with false; a value of the wrong type for viewModel
        // throws ClassCastException at the cast.
        if (net.garvalor.norlalia.BR.viewModel == variableId) {
            setViewModel((AdsViewModel) variable);
            return true;
        }
        return false;
    }
}
