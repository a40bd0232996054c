/*
 * Keeps the event detail header views in step with a UserEventDetailHeaderViewModel whose six
 * values are LiveData: join-button enabled state, description visibility, event image URL, user
 * name, description text and user profile image URL. Each LiveData is observed under a slot from 0
 * to 5, and a change in slot n sets bit 1<<n of mDirtyFlags through onFieldChange. setViewModel
 * sets 0x40 and invalidateAll sets 0x80. executeBindings takes and clears the bits, re-reads and
 * re-registers only the LiveData whose mask matches, then writes only the matching views, so one
 * LiveData update touches only its own view.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public class ViewHolderUserEventDetailHeaderBindingImpl extends ViewHolderUserEventDetailHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The container, title and label views carry ids but no expressions, so mapBindings finds them
    // by id. It puts them at indexes 6 to 9, after the five bound children at 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.event_detail_container, 6);
    sViewsWithIds.put(R.id.event_title_text_view, 7);
    sViewsWithIds.put(R.id.owner_container, 8);
    sViewsWithIds.put(R.id.participating_works_label_text_view, 9);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewHolderUserEventDetailHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots cover the root at 0, the bound views at 1 to 5 and the id-only views at 6 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ViewHolderUserEventDetailHeaderBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Six local fields match the six LiveData slots used by updateLiveDataRegistration and
    // onFieldChange.
    super(bindingComponent, root, 6
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (net.garvalor.norlalia.component.DotImageView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (net.garvalor.norlalia.component.DotImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Only the root and the five views with expressions get their tags cleared; the four id-only
    // views are left as they are.
    this.eventDescriptionTextView.setTag(null);
    this.eventImageView.setTag(null);
    this.joinEventButtonTextView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.userIconImageView.setTag(null);
    this.userNameTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is part of every read and write mask, so a full invalidation refreshes all six
        // values. It also replaces the initial all-ones value.
        mDirtyFlags = 0x80L;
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
    // 16: binding id of the viewModel variable
    if (16 == variableId) {
      setViewModel((net.garvalor.norlalia.ui.event.eventdetail.UserEventDetailHeaderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(
      @Nullable net.garvalor.norlalia.ui.event.eventdetail.UserEventDetailHeaderViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x40 is also in every mask, so a new view model makes every LiveData be fetched again and
      // re-registered, moving each observer to the new view model's LiveData.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot a LiveData was registered under in executeBindings; an unknown slot
    // returns false and requests nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsEnabledJoinEvent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelVisibleDescription((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelEventDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelUserProfileImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsEnabledJoinEvent(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEnabledJoinEvent, int fieldId) {
    // Only fieldId 0, a change of the whole LiveData value, counts here. It sets bit 0x1 so the
    // next pass refreshes the join button, and returning true makes the base class request that
    // pass.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelVisibleDescription(
      androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelVisibleDescription,
      int fieldId) {
    // Sets 0x2, which makes the next pass recompute the description's visibility.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelImageUrl(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelImageUrl, int fieldId) {
    // 0x4 drives eventImageView.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUserName(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
    // 0x8 drives userNameTextView.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEventDescription(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEventDescription, int fieldId) {
    // 0x10 drives the description text.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUserProfileImageUrl(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserProfileImageUrl,
      int fieldId) {
    // 0x20 drives userIconImageView.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Cleared inside the lock so that a LiveData change flagged during the pass stays set for
      // the next one.
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelIsEnabledJoinEventGetValue = null;
    java.lang.Boolean viewModelVisibleDescriptionGetValue = null;
    java.lang.String viewModelImageUrlGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEnabledJoinEvent = null;
    java.lang.String viewModelEventDescriptionGetValue = null;
    net.garvalor.norlalia.ui.event.eventdetail.UserEventDetailHeaderViewModel viewModel = mViewModel;
    java.lang.String viewModelUserProfileImageUrlGetValue = null;
    java.lang.String viewModelUserNameGetValue = null;
    androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelVisibleDescription = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelImageUrl = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEventDescription = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserProfileImageUrl = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;

    // 0xff covers all eight bits; with none set, nothing is read and nothing below is written.
    if ((dirtyFlags & 0xffL) != 0) {


        // 0xc1 combines view model 0x40, invalidation 0x80 and this LiveData's 0x1. For example,
        // flags of 0x1 alone pass here but skip the other five groups.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEnabledJoinEvent()
                    viewModelIsEnabledJoinEvent = viewModel.isEnabledJoinEvent();
                }
                // Registering even when the LiveData is null keeps slot 0 tied to the current
                // source, so an observer on an older LiveData stops marking bit 0x1.
                updateLiveDataRegistration(0, viewModelIsEnabledJoinEvent);


                // A null LiveData or a null view model leaves the Boolean null, and safeUnbox
                // turns it into false below.
                if (viewModelIsEnabledJoinEvent != null) {
                    // read viewModel.isEnabledJoinEvent().getValue()
                    viewModelIsEnabledJoinEventGetValue = viewModelIsEnabledJoinEvent.getValue();
                }
        }
        // Same pattern for slot 1 and bit 0x2; the MediatorLiveData is registered like any other
        // LiveData.
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isVisibleDescription()
                    viewModelVisibleDescription = viewModel.isVisibleDescription();
                }
                updateLiveDataRegistration(1, viewModelVisibleDescription);


                if (viewModelVisibleDescription != null) {
                    // read viewModel.isVisibleDescription().getValue()
                    viewModelVisibleDescriptionGetValue = viewModelVisibleDescription.getValue();
                }
        }
        // Slot 2, bit 0x4: the event image URL.
        if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                }
                updateLiveDataRegistration(2, viewModelImageUrl);


                if (viewModelImageUrl != null) {
                    // read viewModel.imageUrl.getValue()
                    viewModelImageUrlGetValue = viewModelImageUrl.getValue();
                }
        }
        // Slot 3, bit 0x8: the user name.
        if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                }
                updateLiveDataRegistration(3, viewModelUserName);


                if (viewModelUserName != null) {
                    // read viewModel.userName.getValue()
                    viewModelUserNameGetValue = viewModelUserName.getValue();
                }
        }
        // Slot 4, bit 0x10: the description text.
        if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.eventDescription
                    viewModelEventDescription = viewModel.getEventDescription();
                }
                updateLiveDataRegistration(4, viewModelEventDescription);


                if (viewModelEventDescription != null) {
                    // read viewModel.eventDescription.getValue()
                    viewModelEventDescriptionGetValue = viewModelEventDescription.getValue();
                }
        }
        // Slot 5, bit 0x20: the user profile image URL.
        if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userProfileImageUrl
                    viewModelUserProfileImageUrl = viewModel.getUserProfileImageUrl();
                }
                updateLiveDataRegistration(5, viewModelUserProfileImageUrl);


                if (viewModelUserProfileImageUrl != null) {
                    // read viewModel.userProfileImageUrl.getValue()
                    viewModelUserProfileImageUrlGetValue = viewModelUserProfileImageUrl.getValue();
                }
        }
    }
    // Write masks repeat the read masks, so a view is written only when its value was just read.
    // If only the user name's LiveData fires, the flags are 0x8 and only userNameTextView is
    // written.
    if ((dirtyFlags & 0xd0L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventDescriptionTextView, viewModelEventDescriptionGetValue);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

        // eventDescriptionTextView gets two writes driven by different bits: its text under 0x10
        // and its visibility here under 0x2. safeUnbox makes a null Boolean false.
        net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.eventDescriptionTextView, androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleDescriptionGetValue));
    }
    if ((dirtyFlags & 0xc4L) != 0) {

        // The event image goes through setImageUrl, while the user icon below uses
        // setProfileImageUrl.
        net.garvalor.norlalia.extension.DatabindingExtensionsKt.setImageUrl(this.eventImageView, viewModelImageUrlGetValue);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

        // A missing value unboxes to false, which leaves the join button disabled.
        this.joinEventButtonTextView.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEnabledJoinEventGetValue));
    }
    if ((dirtyFlags & 0xe0L) != 0) {

        net.garvalor.norlalia.extension.DatabindingExtensionsKt.setProfileImageUrl(this.userIconImageView, viewModelUserProfileImageUrlGetValue);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameTextView, viewModelUserNameGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.isEnabledJoinEvent
      flag 1 (0x2L): viewModel.visibleDescription
      flag 2 (0x4L): viewModel.imageUrl
      flag 3 (0x8L): viewModel.userName
      flag 4 (0x10L): viewModel.eventDescription
      flag 5 (0x20L): viewModel.userProfileImageUrl
      flag 6 (0x40L): viewModel
      flag 7 (0x80L): null
    flag mapping end*/
}
