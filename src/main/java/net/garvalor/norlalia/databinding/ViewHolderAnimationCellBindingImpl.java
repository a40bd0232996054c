/*
 * Keeps a timeline cell's views in step with its AnimationCellViewModel. setViewModel stores the
 * model and marks it dirty. executeBindings then reads the model's background-colour LiveData and
 * image LiveData, registers for both through updateLiveDataRegistration, and pushes their current
 * values to the container and the image view. When either LiveData changes, onFieldChange sets
 * that source's bit, so the next pass reapplies only what it affects. The dirty word is always
 * read and written under synchronized(this).
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public class ViewHolderAnimationCellBindingImpl extends ViewHolderAnimationCellBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the anchor space and the transparent image are found by id, into slots 3 and 4. Slots 0
    // to 2 (container, image, border) come from binding tags in the layout.
    sViewsWithIds.put(R.id.content_anchor_space, 3);
    sViewsWithIds.put(R.id.transparent_image_view, 4);
  }

  public ViewHolderAnimationCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots cover the indices 0 to 4 read by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ViewHolderAnimationCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observable sources: slot 0 for the background-colour LiveData and slot 1
    // for the image LiveData, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (android.view.View) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.Space) bindings[3]
        , (net.garvalor.norlalia.component.DotImageView) bindings[1]
        , (net.garvalor.norlalia.component.DotImageView) bindings[4]
        );
    // Clearing the tags removes the markers mapBindings used to find these views.
    this.activeBorderView.setTag(null);
    this.container.setTag(null);
    this.imageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x8, the border bit. Because 0x8 is inside both masks 0xd and 0xe, it also
        // makes the background and image sources be re-read.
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
    if (16 == variableId) {
      setViewModel((net.garvalor.norlalia.ui.draw.animation.timeline.AnimationCellViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable net.garvalor.norlalia.ui.draw.animation.timeline.AnimationCellViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 falls in both 0xd and 0xe, so a new model re-reads both LiveData sources and
      // re-registers on them, replacing the previous model's registrations.
      mDirtyFlags |= 0x4L;
    }
    // Tells observers of this binding that property 16 changed. requestRebind then schedules
    // executeBindings.
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is registered only with getBackgroundColorResourceId() and slot 1 only with
        // getImage(), so each cast matches what updateLiveDataRegistration stored.
        return onChangeViewModelBackgroundColorResourceId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelImage((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelBackgroundColorResourceId(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBackgroundColorResourceId, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 sets the bit. Returning true asks the base class to rebind, and any other
      // id is ignored.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelImage(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ViewModelImage, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelBackgroundColorResourceId = null;
    java.lang.Integer viewModelBackgroundColorResourceIdGetValue = null;
    androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> viewModelImage = null;
    android.graphics.Bitmap viewModelImageGetValue = null;
    net.garvalor.norlalia.ui.draw.animation.timeline.AnimationCellViewModel viewModel = mViewModel;

    // 0xf is the union of all four bits; with none set, nothing is read.
    if ((dirtyFlags & 0xfL) != 0) {
        // 0xd = 0x1 | 0x4 | 0x8: a background change, a new model or invalidateAll. For example, a
        // background LiveData update leaves only 0x1, so this branch runs and the image branch
        // (0xe) is skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.backgroundColorResourceId
                    viewModelBackgroundColorResourceId = viewModel.getBackgroundColorResourceId();
                }
                // Called even with null. When there is no model or no LiveData, the observer
                // previously held on slot 0 is dropped.
                updateLiveDataRegistration(0, viewModelBackgroundColorResourceId);


                if (viewModelBackgroundColorResourceId != null) {
                    // read viewModel.backgroundColorResourceId.getValue()
                    viewModelBackgroundColorResourceIdGetValue = viewModelBackgroundColorResourceId.getValue();
                }
        }
        // 0xe = 0x2 | 0x4 | 0x8. An image update alone sets 0x2 and runs only this branch.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
                updateLiveDataRegistration(1, viewModelImage);


                if (viewModelImage != null) {
                    // read viewModel.image.getValue()
                    viewModelImageGetValue = viewModelImage.getValue();
                }
        }
    }
    // The border reads no model data, so only invalidateAll's 0x8 or the initial all-ones word
    // redraws it.
    if ((dirtyFlags & 0x8L) != 0) {
        net.garvalor.norlalia.extension.DatabindingExtensionsKt.setBorderBackground(this.activeBorderView, getColorFromResource(activeBorderView, R.color.animation_cell_border), 1);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // Receives null when the model, its LiveData or the LiveData's value is missing;
        // setBackgroundColorResourceId gets that null as is.
        net.garvalor.norlalia.extension.DatabindingExtensionsKt.setBackgroundColorResourceId(this.container, viewModelBackgroundColorResourceIdGetValue);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // imageView gets null the same way when no bitmap is available; transparentImageView is
        // not touched here.
        net.garvalor.norlalia.extension.DatabindingExtensionsKt.setBitmap(this.imageView, viewModelImageGetValue);
    }
  }
  // all bits set so that the first pass binds everything
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
