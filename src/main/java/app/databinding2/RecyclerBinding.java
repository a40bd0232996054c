/*
 * Binds a TalteDexViewModel to a list layout: its info-state LiveData drives an InfoView, and its
 * showNotice LiveData drives the visibility of the ads view. setState and the LiveData callbacks
 * through onFieldChange set dirty bits and request a rebind. executeBindings takes the bits,
 * re-registers the affected LiveData under local ids 0 and 1, and pushes their values into the two
 * views. invalidateAll, called from the constructor, marks a full rebind so the first pass reads
 * both values.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toolbar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.taltedex.TalteDexViewModel;
import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.FooterAdsView;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;

public final class RecyclerBinding extends RecyclerBaseBinding {
    public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // There are six slots: 0 is the root layout, 1 the info view and 2 the ads view (both
        // found by binding tags), and 3 to 5 come from VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }

    private RecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (FooterAdsView) bindings[2]
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[5]
        );

        Toolbar toolbar = (Toolbar) bindings[3];
        this.adsView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // infoView is stored in this class because the base constructor takes only the ads view,
        // the back image and the list.
        this.infoView = (InfoView) bindings[1];
        this.infoView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean showNotice = false;
        Boolean showNoticeValue = null;
        InfoView.InfoState infoState = null;
        // The copy and clear happen under the lock. Bits set afterwards by onFieldChange stay for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TalteDexViewModel state = this.state;
        // Bit 0: info state, bit 1: notice flag, bit 2: state, bit 3: full rebind
        if ((15 & dirtyFlags) != 0) {
            // Mask 13 re-reads the info state on its own change (1), a new state (4) or a full
            // rebind (8). A showNotice change alone (2) skips it.
            if ((13 & dirtyFlags) != 0) {
                androidx.lifecycle.MutableLiveData<InfoView.InfoState> infoState0;
                if (state != null) {
                    infoState0 = state.getInfoState();
                } else {
                    infoState0 = null;
                }
                // Local id 0 must match the branch in onFieldChange that sets bit value 1.
                updateLiveDataRegistration(0, infoState0);
                if (infoState0 != null) {
                    infoState = infoState0.getValue();
                }
            }
            if ((14 & dirtyFlags) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> showNotice2;
                if (state != null) {
                    showNotice2 = state.getShowNotice();
                } else {
                    showNotice2 = null;
                }
                updateLiveDataRegistration(1, showNotice2);
                if (showNotice2 != null) {
                    showNoticeValue = showNotice2.getValue();
                }
                // safeUnbox maps a null value, or the missing LiveData of a null state, to false,
                // and that false is what setVisibleIf receives.
                showNotice = ViewDataBinding.safeUnbox(showNoticeValue);
            }
        }
        if ((14 & dirtyFlags) != 0) {
            ViewExtensionsKt.setVisibleIf(this.adsView, showNotice);
        }
        if ((13 & dirtyFlags) != 0) {
            // This uses mask 13 like the read, so infoState is the LiveData value here, or null
            // when there is no state.
            ViewExtensionsKt.setInfoType(this.infoView, infoState);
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
            // Value 8 makes both masks 13 and 14 match, so both views are refreshed.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            androidx.lifecycle.MutableLiveData showNotice = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.lifecycle.MutableLiveData infoState = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setState(TalteDexViewModel Variable) {
        // The state is stored before bit value 4 is flagged, so the scheduled pass reads the new
        // model and moves both registrations to it.
        this.state = Variable;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    public long dirtyFlags = -1;
    public final InfoView infoView;

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.toolbar, 3);
        VIEWS_WITH_IDS.put(R.id.back_image_view, 4);
        VIEWS_WITH_IDS.put(R.id.recycler_view, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
