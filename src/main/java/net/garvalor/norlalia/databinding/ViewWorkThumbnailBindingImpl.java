/*
 * Pushes a WorkThumbnailViewModel's state into the thumbnail views. Setting the model or a
 * LiveData change only raises bits in mDirtyFlags and requests a rebind; executeBindings later
 * takes and clears those bits, reads just the model values whose bits are set, re-registers the
 * three LiveData observers, and calls the extension setters on the heart, image, label and
 * animation-icon views. Bit 3 (model replaced) and bit 4 (everything invalid) fall inside every
 * mask, so either one refreshes all views.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.BR;

public class ViewWorkThumbnailBindingImpl extends ViewWorkThumbnailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Both null: there are no included layouts and no views looked up by id, so mapBindings finds
    // every view by its tag.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.ImageView mboundView2;
  @NonNull
  private final net.garvalor.norlalia.component.DotImageView mboundView3;

  public ViewWorkThumbnailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the layout's 5 tagged views into an array, indexed as the private
    // constructor casts them: 0 container, 1 image, 2 and 3 the private views, 4 heart.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ViewWorkThumbnailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of LiveData fields this binding observes, matching registration slots 0
    // to 2 in onFieldChange and executeBindings.
    super(bindingComponent, root, 3
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (net.garvalor.norlalia.component.LikeView) bindings[4]
        , (net.garvalor.norlalia.component.DotImageView) bindings[1]
        );
    this.container.setTag(null);
    this.heartImageView.setTag(null);
    this.imageView.setTag(null);
    // Index 2 is a plain ImageView toggled for the event label and index 3 a DotImageView for the
    // animation icon; neither is public, so only executeBindings updates them.
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (net.garvalor.norlalia.component.DotImageView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass writes every view, using false and null defaults
    // while no model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR: bit 0x10 alone suffices because it lies in every mask used in
        // executeBindings, e.g. 0x10 & 0x19 = 0x10.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from the moment any bit is raised until executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 16 is handled, the same id setViewModel notifies; a value of another type
    // throws ClassCastException at the cast.
    if (16 == variableId) {
      setViewModel((net.garvalor.norlalia.ui.work.WorkThumbnailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable net.garvalor.norlalia.ui.work.WorkThumbnailViewModel ViewModel) {
    // The field is written before the flag so the rebind reads the new model; bit 0x8 is in every
    // binding mask, e.g. 0x8 & 0x1c = 0x8, so all views refresh.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 image URL, 1 liked state, 2
    // button enabled. Returning true makes the library schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelLikedWithAnimation((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Boolean, java.lang.Boolean>>) object, fieldId);
      case 2 :
        return onChangeViewModelLikeButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelImageUrl, int fieldId) {
    // Only a whole-value change (BR._all) counts; bit 0x1 then refreshes just the image through
    // the 0x19 masks.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLikedWithAnimation(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Boolean, java.lang.Boolean>> ViewModelLikedWithAnimation, int fieldId) {
    // Bit 0x2 reaches only the liked update, through the 0x1a masks.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLikeButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLikeButtonEnabled, int fieldId) {
    // Bit 0x4 reaches only the enabled state, through the 0x1c masks.
    if (fieldId == BR._all) {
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
    // Copying and clearing under one lock means a change arriving mid-pass raises a fresh bit for
    // the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelIsVisibleEventLabel = false;
    java.lang.String viewModelImageUrlGetValue = null;
    boolean viewModelIsVisibleAnimationIcon = false;
    kotlin.Pair<java.lang.Boolean, java.lang.Boolean> viewModelLikedWithAnimationGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelImageUrl = null;
    net.garvalor.norlalia.ui.work.WorkThumbnailViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Boolean, java.lang.Boolean>> viewModelLikedWithAnimation = null;
    boolean viewModelIsVisibleLikeButton = false;
    boolean viewModelLikeButtonEnabledBoolean = false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLikeButtonEnabled = null;
    java.lang.Boolean viewModelLikeButtonEnabledGetValue = null;

    // 0x1f covers all five bits, so the reads below are skipped when nothing is dirty.
    if ((dirtyFlags & 0x1fL) != 0) {


      if ((dirtyFlags & 0x19L) != 0) {

          if (viewModel != null) {
            // read viewModel.imageUrl
            viewModelImageUrl = viewModel.getImageUrl();
          }
          // Called even when the model is null: registering null drops the old observer, so a
          // replaced model's LiveData stops triggering rebinds.
          updateLiveDataRegistration(0, viewModelImageUrl);


          if (viewModelImageUrl != null) {
            // read viewModel.imageUrl.getValue()
            viewModelImageUrlGetValue = viewModelImageUrl.getValue();
          }
      }
      // These plain getters have no bit of their own, so they are re-read only when the model
      // changes or everything is invalid (mask 0x18).
      if ((dirtyFlags & 0x18L) != 0) {

          if (viewModel != null) {
            // read viewModel.isVisibleLikeButton
            viewModelIsVisibleLikeButton = viewModel.isVisibleLikeButton();
            // read viewModel.isVisibleEventLabel
            viewModelIsVisibleEventLabel = viewModel.isVisibleEventLabel();
            // read viewModel.isVisibleAnimationIcon
            viewModelIsVisibleAnimationIcon = viewModel.isVisibleAnimationIcon();
          }
      }
      if ((dirtyFlags & 0x1aL) != 0) {

          if (viewModel != null) {
            // read viewModel.likedWithAnimation
            viewModelLikedWithAnimation = viewModel.getLikedWithAnimation();
          }
          updateLiveDataRegistration(1, viewModelLikedWithAnimation);


          if (viewModelLikedWithAnimation != null) {
            // read viewModel.likedWithAnimation.getValue()
            viewModelLikedWithAnimationGetValue = viewModelLikedWithAnimation.getValue();
          }
      }
      if ((dirtyFlags & 0x1cL) != 0) {

          if (viewModel != null) {
            // read viewModel.likeButtonEnabled
            viewModelLikeButtonEnabled = viewModel.getLikeButtonEnabled();
          }
          updateLiveDataRegistration(2, viewModelLikeButtonEnabled);


          if (viewModelLikeButtonEnabled != null) {
            // read viewModel.likeButtonEnabled.getValue()
            viewModelLikeButtonEnabledGetValue = viewModelLikeButtonEnabled.getValue();
          }


          // read safeUnbox(viewModel.likeButtonEnabled.getValue())
          viewModelLikeButtonEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLikeButtonEnabledGetValue);
      }
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      // safeUnbox turns a null value or absent LiveData into false, so the heart stays disabled
      // until the model supplies true.
      this.heartImageView.setEnabled(viewModelLikeButtonEnabledBoolean);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      // Receives the Pair as read, which is null when there is no model or no value yet.
      net.garvalor.norlalia.extension.DatabindingExtensionsKt.liked(this.heartImageView, viewModelLikedWithAnimationGetValue);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      // Heart, label and icon visibility are reapplied together because they share the 0x18 mask.
      net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.heartImageView, viewModelIsVisibleLikeButton);
      net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.mboundView2, viewModelIsVisibleEventLabel);
      net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.mboundView3, viewModelIsVisibleAnimationIcon);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // A URL change alone (0x1 & 0x19) reaches here without touching the other views.
      net.garvalor.norlalia.extension.DatabindingExtensionsKt.setGifImageUrl(this.imageView, viewModelImageUrlGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.imageUrl
      flag 1 (0x2L): viewModel.likedWithAnimation
      flag 2 (0x4L): viewModel.likeButtonEnabled
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
