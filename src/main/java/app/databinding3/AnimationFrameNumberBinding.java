/*
 * Binds a layout with a ConstraintLayout root, a frame number view and an image view, and accepts
 * one variable, the layer view model, through setVariable. The model is only stored;
 * executeBindings just resets mDirtyFlags, so no view is written.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import net.garvalor.norlalia.R;

import app.animation.viewmodel.AnimationLayerViewModel;

public final class AnimationFrameNumberBinding extends AbstractAnimationNumberBinding {
  // view ids mapped to their index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.layer_visible_view, 1);
      sViewsWithIds.put(R.id.frame_number_view, 2);
  }

  public AnimationFrameNumberBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root at 0 and the two ids mapped to 1 and 2 above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private AnimationFrameNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the superclass constructor, so slot 2, the number view, comes before slot 1,
    // the image view.
    super(bindingComponent, root
      , (net.garvalor.norlalia.ui.draw.animation.timeline.numberview.AnimationNumberView) bindings[2]
      , (android.widget.ImageView) bindings[1]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setViewModel(AnimationLayerViewModel item) {
    // Sets no dirty bit and calls no requestRebind, so assigning a model schedules nothing.
    this.viewModel = item;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Only the viewModel id is taken. A value of another type throws ClassCastException at the
    // cast, null is stored as is, and any other id returns false.
    if (net.garvalor.norlalia.BR.viewModel == variableId) {
      setViewModel((AnimationLayerViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
