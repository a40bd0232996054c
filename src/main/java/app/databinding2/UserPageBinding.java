/*
 * One-way binding of a user detail layout to three LiveData properties of a UserDetailViewModel.
 * setViewModel or a LiveData change sets bits in mDirtyFlags. executeBindings takes those bits,
 * re-registers and reads the affected LiveData, then sets adsView and anniversaryBalloonImageView
 * visibility and the name on userNameView. Slots 4–11 of the mapped view array are found by id
 * through sViewIds and passed to the superclass without any bound expression.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.sns.user.detail.ProfileHeaderView;
import net.garvalor.norlalia.component.FooterAdsView;
import net.garvalor.norlalia.viewcommon.view.UserNameView;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;
import app.userdetail.UserDetailViewModel;

public final class UserPageBinding extends ProfileFooterBinding {
    /**
     * View ids located by id for slots 4–11 of the 12-entry array; slots 0–3 are the views whose
     * tags the constructor clears.
     */
    public static final SparseIntArray sViewIds;

    static {
        SparseIntArray sViewsWithIds = new SparseIntArray();
        sViewIds = sViewsWithIds;
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 5);
        sViewsWithIds.put(R.id.profile_header_view, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolbar_container, 8);
        sViewsWithIds.put(R.id.back_image_view, 9);
        sViewsWithIds.put(R.id.tab_layout, 10);
        sViewsWithIds.put(R.id.view_pager, 11);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.adsVisibility
        flag 1 (0x2L): viewModel.userName
        flag 2 (0x4L): viewModel.anniversaryBalloonVisibility
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    */
    public long mDirtyFlags = -1L;
    /**
     * This class keeps its own model reference; setViewModel writes it and executeBindings reads
     * it.
     */
    private UserDetailViewModel viewModel;

    public UserPageBinding(DataBindingComponent dataBindingComponent, View root) {
        // Asks for 12 slots: the eight ids in sViewIds plus slots 0–3.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 12, null, sViewIds));
    }

    private UserPageBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slots 5 and 8 are mapped but not passed to the superclass.
        super(dataBindingComponent, root, (FooterAdsView)bindings[2], (ImageView)bindings[3], (AppBarLayout)bindings[4], (ImageView)bindings[9], (ProfileHeaderView)bindings[6], (TabLayout)bindings[10], (Toolbar)bindings[7], (UserNameView)bindings[1], (ViewPager)bindings[11]);
        this.adsView.setTag(null);
        this.anniversaryBalloonImageView.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.userNameView.setTag(null);
        // Storing this binding under R.id.dataBinding lets code holding only the root view get
        // back to it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, the invalidate-all bit; the masks 0x19, 0x1a and 0x1c all include it, so
            // the first pass reads all three LiveData.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // Case numbers equal the slot indices given to updateLiveDataRegistration: 0
        // adsVisibility, 1 userName, 2 anniversaryBalloonVisibility; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAdsVisibility((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelUserName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelAnniversaryBalloonVisibility((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return result;
    }

    /**
     * Only fieldId 0, the whole-value change a LiveData reports, sets a bit; returning true makes
     * the base class request a rebind.
     */
    private boolean onChangeViewModelAdsVisibility(androidx.lifecycle.MutableLiveData<Boolean> ViewModelAdsVisibility, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        } 
        return result;
    }

    /**
     * Bit 0x2 reruns only the userName read and the setUserNameOrGuest call.
     */
    private boolean onChangeViewModelUserName(androidx.lifecycle.MutableLiveData<String> ViewModelUserName, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        } 
        return result;
    }

    /**
     * Bit 0x4 rereads the balloon flag and updates anniversaryBalloonImageView.
     */
    private boolean onChangeViewModelAnniversaryBalloonVisibility(androidx.lifecycle.MutableLiveData<Boolean> ViewModelAnniversaryBalloonVisibility, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        } 
        return result;
    }

    /**
     * Bit 0x8 is in all three masks, so every LiveData is re-registered on the new model; with
     * null, each registration gets null and the old observers are dropped. Unlike invalidateAll,
     * this ORs into any pending bits.
     */
    @Override
    public final void setViewModel(UserDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // property id of the viewModel variable
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock lets changes that land during this pass
        // schedule a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserDetailViewModel viewModel = this.viewModel;
        String ViewModelUserNameGetD = null;
        Boolean adsVisibilityBoolean = null;
        androidx.lifecycle.MutableLiveData<Boolean> ViewModelAdsVisibility = null;
        Boolean anniversaryBalloonVisibilityBoolean = null;
        boolean anniversaryBalloonVisibilityBoolean1 = false;
        androidx.lifecycle.MutableLiveData<String> ViewModelUserName = null;
        androidx.lifecycle.MutableLiveData<Boolean> ViewModelAnniversaryBalloonVisibility = null;
        boolean adsVisibilityBoolean1 = false;

        // 0x1f covers all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Masks combine a property bit with 0x8 and 0x10. Example: a userName change gives
            // 0x2; 0x2 & 0x19 and 0x2 & 0x1c are zero while 0x2 & 0x1a is 0x2, so only the name is
            // read and written.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.adsVisibility
                    ViewModelAdsVisibility = viewModel.getAdsVisibility();
                }
                // Called even when ViewModelAdsVisibility is null, which unregisters slot 0;
                // safeUnbox below then turns the missing value into false.
                updateLiveDataRegistration(0, ViewModelAdsVisibility);

                if (ViewModelAdsVisibility != null) {
                    // read viewModel.adsVisibility.get()
                    adsVisibilityBoolean = ViewModelAdsVisibility.getValue();
                }

                // read ViewDataBinding.safeUnbox(viewModel.adsVisibility.get())
                adsVisibilityBoolean1 = ViewDataBinding.safeUnbox(adsVisibilityBoolean);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.userName
                    ViewModelUserName = viewModel.getUserName();
                }
                updateLiveDataRegistration(1, ViewModelUserName);

                if (ViewModelUserName != null) {
                    // read viewModel.userName.get()
                    ViewModelUserNameGetD = ViewModelUserName.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.anniversaryBalloonVisibility
                    ViewModelAnniversaryBalloonVisibility = viewModel.getAnniversaryBalloonVisibility();
                }
                // As with slot 0, a null LiveData here unregisters slot 2, and its missing value
                // unboxes to false.
                updateLiveDataRegistration(2, ViewModelAnniversaryBalloonVisibility);

                if (ViewModelAnniversaryBalloonVisibility != null) {
                    // read viewModel.anniversaryBalloonVisibility.get()
                    anniversaryBalloonVisibilityBoolean = ViewModelAnniversaryBalloonVisibility.getValue();
                }

                // read ViewDataBinding.safeUnbox(viewModel.anniversaryBalloonVisibility.get())
                anniversaryBalloonVisibilityBoolean1 = ViewDataBinding.safeUnbox(anniversaryBalloonVisibilityBoolean);
            }
        }
        // Each view write reuses its read's mask, so the false or null defaults are never written
        // for a property that was not recomputed.
        if ((dirtyFlags & 0x19L) != 0) {
            ViewExtensionsKt.setVisibleIf(this.adsView, adsVisibilityBoolean1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewExtensionsKt.setVisibleIf(this.anniversaryBalloonImageView, anniversaryBalloonVisibilityBoolean1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The name is null when no model or value is set, and it is passed on unchanged.
            ViewExtensionsKt.setUserNameOrGuest(this.userNameView, ViewModelUserNameGetD);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; another object type throws ClassCastException on the
        // cast, and null clears the model.
        if (net.garvalor.norlalia.BR.viewModel == variableId) {
            setViewModel((app.userdetail.UserDetailViewModel) variable);
            return true;
        }
        return false;
    }
}
