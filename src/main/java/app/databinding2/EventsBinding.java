/*
 * Binds an events list layout to a BelvoLixState and shows the state's info value in an InfoView.
 * The public constructor maps the layout's views into an array. The private constructor gives the
 * list and refresh views to the base class and keeps the InfoView. setViewModel, and any change to
 * the observed info LiveData, set bits in dirtyFlags and request a rebind. executeBindings then
 * clears those bits, moves the observer to the model's current LiveData and applies its value.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import belvolix.BelvoLixState;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;

/**
 * Shows the info LiveData of an BelvoLixState in the InfoView. dirtyFlags bits are 1 for info
 * changed, 2 for a new view model and 4 for a full rebind. Any of them (mask 7) re-reads and
 * re-applies the info state.
 */
public final class EventsBinding extends RefreshRecyclerBinding {

    /**
     * Gives the refresh layout and list ids their slots in the bindings array. The other slots
     * come from the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final InfoView mboundView1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.events_recycler_view, 3);
    }

    public EventsBinding(
        final DataBindingComponent bindingComponent,
        final View root
    ) {
        // The four slots are 0 for the root, 1 for the InfoView, 2 for the refresh layout and 3
        // for the recycler view, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private EventsBinding(
        final DataBindingComponent bindingComponent,
        final View root,
        final Object[] bindings
    ) {
        super(
            bindingComponent,
            root,
            (RecyclerView) bindings[3],
            (SwipeRefreshLayout) bindings[2]
        );
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView1 = (InfoView) bindings[1];
        mboundView1.setTag(null);
        // Stores this binding on the root view so data binding lookups from that view can find it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        MutableLiveData<InfoView.InfoState> infoTypeLiveData = null;
        InfoView.InfoState infoTypeInfoType = null;
        // Reads and clears the flags under one lock. A change that arrives during the pass then
        // sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final BelvoLixState viewModel = this.viewModel;

        if ((dirtyFlags & 7L) != 0L) {
            if (viewModel != null) {
                infoTypeLiveData = viewModel.getInfo();
            } else {
                infoTypeLiveData = null;
            }

            // Points the observer for local field 0 at the current LiveData, or removes it when
            // there is none. Later info changes then arrive through onFieldChange.
            updateLiveDataRegistration(0, infoTypeLiveData);


            if (infoTypeLiveData != null) {
                infoTypeInfoType = infoTypeLiveData.getValue();
            }
        }
        if ((dirtyFlags & 7L) != 0L) {
            ViewExtensionsKt.setInfoType(this.mboundView1, infoTypeInfoType);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered, so every other id is ignored.
                return onChangeViewModelInfo((MutableLiveData<InfoView.InfoState>) object, fieldId);
            default :
                return false;
        }
    }
    /**
     * Only fieldId 0 counts as a change of the LiveData. It sets bit 1, and returning true asks
     * the base class to rebind.
     */
    private boolean onChangeViewModelInfo(MutableLiveData<InfoView.InfoState> ViewModelInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(
        final BelvoLixState ViewModel
    ) {
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
