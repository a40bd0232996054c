/*
 * Builds the add-frame holder: it resolves the layout's views into the base-class fields, then
 * draws the active border from a colour resource. A dirty-flag word guarded by synchronized(this)
 * links the steps. invalidateAll sets the one bit this class tests, requestRebind schedules
 * executeBindings, and executeBindings swaps the word to zero before acting on its copy. With no
 * observable sources, onFieldChange never asks for a rebind.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public class ViewHolderAnimationAddFrameBindingImpl extends ViewHolderAnimationAddFrameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // frame_number_container goes to slot 2 and add_container to slot 3 of the bindings array.
    // Slots 0 and 1, the root and the border view, are found by mapBindings from their binding
    // tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frame_number_container, 2);
    sViewsWithIds.put(R.id.add_container, 3);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewHolderAnimationAddFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots match the indices 0 to 3 read by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewHolderAnimationAddFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 matches the empty switch in onFieldChange: nothing is observed.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
    // Clearing the tags removes the markers mapBindings used to find these views.
    this.activeBorderView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 and schedules the first pass, so the border is drawn even if no model is ever
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than OR-ed: 0x2 is the only bit executeBindings tests, so overwriting
        // loses nothing.
        mDirtyFlags = 0x2L;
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
    // Only variable id 16 is accepted. Any other id returns false so the caller can tell the
    // variable was not set.
    if (16 == variableId) {
      setViewModel((net.garvalor.norlalia.ui.draw.animation.timeline.AnimationFrameViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable net.garvalor.norlalia.ui.draw.animation.timeline.AnimationFrameViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Copying and clearing under the lock means a bit set during the pass is kept for the next
        // pass instead of being lost.
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // Both the initial all-ones word and invalidateAll's 0x2 pass this test, so the border is
        // applied with the primary colour and the value 2.
        net.garvalor.norlalia.extension.DatabindingExtensionsKt.setBorderBackground(this.activeBorderView, getColorFromResource(activeBorderView, R.color.primary), 2);
    }
  }

  // all bits set so that the first pass binds everything
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
