/*
 * Concrete binding for activity_work_detail that keeps three views in step with LiveData in the
 * view model: ad visibility, user name and profile image URL. setViewModel and the LiveData
 * callbacks set bits in mDirtyFlags under a lock and request a rebind. executeBindings then
 * snapshots and clears the bits, and re-reads and re-registers each LiveData whose own bit, the
 * view-model bit or the full-invalidate bit is set. It passes the values to adapter functions in
 * DatabindingExtensionsKt.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public class ActivityWorkDetailBindingImpl extends ActivityWorkDetailBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the views without bound values are looked up by id, into slots 4 to 8. Slots 1 to 3
    // hold the three views that receive values and slot 0 holds the root; the constructor clears
    // the tags of exactly those four views.
    sViewsWithIds.put(R.id.app_bar_layout, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.back_image_view, 6);
    sViewsWithIds.put(R.id.palette_button_view, 7);
    sViewsWithIds.put(R.id.recycler_view, 8);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityWorkDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityWorkDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observed LiveData fields, matching local field ids 0 to 2 in
    // onFieldChange.
    super(bindingComponent, root, 3
        , (net.garvalor.norlalia.component.FooterAdsView) bindings[3]
        , (com.google.android.material.appbar.AppBarLayout) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (net.garvalor.norlalia.ui.draw.canvas.button.PaletteButtonView) bindings[7]
        , (net.garvalor.norlalia.component.DotImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        , (net.garvalor.norlalia.component.UserNameView) bindings[2]
        );
    this.adsView.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.profileImageView.setTag(null);
    this.userNameTextView.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x10, so the first pass runs every section.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 alone is enough for a full pass, because every section mask in executeBindings
        // includes it.
        mDirtyFlags = 0x10L;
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
    // 16 is the id of the viewModel variable
    if (16 == variableId) {
      setViewModel((net.garvalor.norlalia.ui.work.detail.WorkDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable net.garvalor.norlalia.ui.work.detail.WorkDetailViewModel ViewModel) {
    // Bit 0x8 marks the view model itself as changed. Every section mask includes it, so all three
    // LiveData are re-read and re-registered against the new model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    // Notifies listeners of the viewModel property, then schedules executeBindings.
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids are the slots passed to updateLiveDataRegistration in executeBindings; any
    // other id is ignored and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAdsVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelProfileImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAdsVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAdsVisibility, int fieldId) {
    // fieldId 0 means the whole value changed. Only then is bit 0x1 set, and returning true has
    // the base class request a rebind. The other two handlers follow the same rule with bits 0x2
    // and 0x4.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelProfileImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileImageUrl, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so a change that arrives during this pass sets
      // fresh bits and is handled by the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAdsVisibility = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileImageUrl = null;
    java.lang.Boolean viewModelAdsVisibilityGetValue = null;
    boolean viewModelAdsVisibilityGetValueUnboxViewModelAdsVisibi0 = false;
    java.lang.String viewModelUserNameGetValue = null;
    java.lang.String viewModelProfileImageUrlGetValue = null;
    net.garvalor.norlalia.ui.work.detail.WorkDetailViewModel viewModel = mViewModel;

    // 0x1f is the union of the three section masks; when none of those bits is set, every read is
    // skipped.
    if ((dirtyFlags & 0x1fL) != 0) {



        // 0x19 = 0x10 | 0x8 | 0x1, so this runs on full invalidate, on a new view model or on an
        // adsVisibility change. A change to userName alone (0x2) skips it.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.adsVisibility
                    viewModelAdsVisibility = viewModel.getAdsVisibility();
                }
                // Called even when the LiveData is null, which drops any observer left on the
                // previous one.
                updateLiveDataRegistration(0, viewModelAdsVisibility);


                if (viewModelAdsVisibility != null) {
                    // read viewModel.adsVisibility.getValue()
                    viewModelAdsVisibilityGetValue = viewModelAdsVisibility.getValue();
                }


                // read viewModel.adsVisibility.getValue().unbox()
                viewModelAdsVisibilityGetValueUnboxViewModelAdsVisibi0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAdsVisibilityGetValue);
        }
        // 0x1a = 0x10 | 0x8 | 0x2: full invalidate, a new view model or a userName change.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                }
                updateLiveDataRegistration(1, viewModelUserName);


                if (viewModelUserName != null) {
                    // read viewModel.userName.getValue()
                    viewModelUserNameGetValue = viewModelUserName.getValue();
                }
        }
        // 0x1c = 0x10 | 0x8 | 0x4, for the profile image URL.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.profileImageUrl
                    viewModelProfileImageUrl = viewModel.getProfileImageUrl();
                }
                updateLiveDataRegistration(2, viewModelProfileImageUrl);


                if (viewModelProfileImageUrl != null) {
                    // read viewModel.profileImageUrl.getValue()
                    viewModelProfileImageUrlGetValue = viewModelProfileImageUrl.getValue();
                }
        }
    }
    // Each value is applied only under the same mask that read it, so a local still at its null
    // default is never pushed to a view whose source did not change.
    if ((dirtyFlags & 0x19L) != 0) {

        net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.adsView, viewModelAdsVisibilityGetValueUnboxViewModelAdsVisibi0);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        // Receives null when the view model or its value is null.
        net.garvalor.norlalia.extension.DatabindingExtensionsKt.setProfileImageUrl(this.profileImageView, viewModelProfileImageUrlGetValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        net.garvalor.norlalia.extension.DatabindingExtensionsKt.setUserName(this.userNameTextView, viewModelUserNameGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.adsVisibility
      flag 1 (0x2L): viewModel.userName
      flag 2 (0x4L): viewModel.profileImageUrl
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
