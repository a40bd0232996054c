/*
 * Connects a UserEventDetailViewModel to the event detail views. It locates the views once, then
 * on each binding pass reads two LiveData values, infoType and adsViewVisible. It pushes them into
 * the InfoView and the FooterAdsView through extension setters. The mDirtyFlags bit mask records
 * what changed: 0x1 infoType, 0x2 adsViewVisible, 0x4 the model, 0x8 a full invalidation. Setters
 * and LiveData callbacks only set bits and request a rebind. executeBindings later clears the bits
 * and refreshes just the views whose inputs were touched.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public class ActivityUserEventDetailBindingImpl extends ActivityUserEventDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. The slot numbers 3 to 5 must match the indexes
     * read in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.back_image_view, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final net.garvalor.norlalia.component.InfoView mboundView1;

    public ActivityUserEventDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 6 slots, indexes 0 to 5, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUserEventDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observed LiveData fields, matching local ids 0 and 1
        // used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (net.garvalor.norlalia.component.FooterAdsView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Toolbar) bindings[3]
            );
        // Slots 0 to 2 are not in sViewsWithIds. After mapping, their tags are reset to null.
        this.adsView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.garvalor.norlalia.component.InfoView) bindings[1];
        this.mboundView1.setTag(null);
        // Ties this binding to root, then marks everything dirty for the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, replacing the all-ones starting value. 0x8
                // alone meets both the 0xd and 0xe masks in executeBindings, so one bit refreshes
                // both views.
                mDirtyFlags = 0x8L;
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
        // 16 is the viewModel variable id and must match the one sent by notifyPropertyChanged.
        // Any other id changes nothing and returns false.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.event.eventdetail.UserEventDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.garvalor.norlalia.ui.event.eventdetail.UserEventDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 sits in both refresh masks, so a new model, or null, rereads both values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfoType((androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type>) object, fieldId);
            case 1 :
                return onChangeViewModelAdsViewVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfoType(androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> ViewModelInfoType, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true, which lets the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdsViewVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAdsViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelAdsViewVisibleGetValue = null;
        net.garvalor.norlalia.ui.event.eventdetail.UserEventDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> viewModelInfoType = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAdsViewVisible = null;
        boolean viewModelAdsViewVisibleAndroidxDatabindingViewDataBindingSafeUnboxViewModelAdsViewVisibleGetValue = false;
        net.garvalor.norlalia.component.InfoView.Type viewModelInfoTypeGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xd covers infoType, the model and full invalidation. For example, if only
                // adsViewVisible changed the flags are 0x2, and 0x2 & 0xd is 0, so infoType is
                // neither read nor pushed.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.infoType
                            viewModelInfoType = viewModel.getInfoType();
                        }
                        // Registers the current infoType LiveData at local id 0, replacing any
                        // earlier one. With a null model the null argument drops the old observer,
                        // and the InfoView receives a null type.
                        updateLiveDataRegistration(0, viewModelInfoType);


                        if (viewModelInfoType != null) {
                            // read viewModel.infoType.getValue()
                            viewModelInfoTypeGetValue = viewModelInfoType.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.adsViewVisible
                            viewModelAdsViewVisible = viewModel.isAdsViewVisible();
                        }
                        updateLiveDataRegistration(1, viewModelAdsViewVisible);


                        // After this read, safeUnbox turns a null or unset Boolean into false, so
                        // a missing model or empty LiveData passes false to setVisibilityFlag.
                        if (viewModelAdsViewVisible != null) {
                            // read viewModel.adsViewVisible.getValue()
                            viewModelAdsViewVisibleGetValue = viewModelAdsViewVisible.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.adsViewVisible.getValue())
                        viewModelAdsViewVisibleAndroidxDatabindingViewDataBindingSafeUnboxViewModelAdsViewVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAdsViewVisibleGetValue);
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.adsView, viewModelAdsViewVisibleAndroidxDatabindingViewDataBindingSafeUnboxViewModelAdsViewVisibleGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setInfoType(this.mboundView1, viewModelInfoTypeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.infoType
        flag 1 (0x2L): viewModel.adsViewVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
