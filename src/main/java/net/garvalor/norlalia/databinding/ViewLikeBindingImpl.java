/*
 * Binds the view_like layout: it finds the root container, an anchor space and two Lottie
 * animation views once, then hands them to ViewLikeBinding's public fields. No variables or
 * observable fields are bound, so the dirty flag only records whether a rebind was requested:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import net.garvalor.norlalia.R;

public class ViewLikeBindingImpl extends ViewLikeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers index the array that mapBindings fills, and slot 0 is left for the root
    // container.
    sViewsWithIds.put(R.id.lottie_anchor_space, 1);
    sViewsWithIds.put(R.id.lottie_on_to_off_animation_view, 2);
    sViewsWithIds.put(R.id.lottie_off_to_on_animation_view, 3);
  }

  public ViewLikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3 and 2 go in that order because the parent constructor takes the off-to-on view
    // before the on-to-off one, which is the reverse of their slot numbers.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (Space) bindings[1]
        , (LottieAnimationView) bindings[3]
        , (LottieAnimationView) bindings[2]
        );
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound to any view, so clearing the flag is the whole binding pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
