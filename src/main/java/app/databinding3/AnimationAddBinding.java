/*
 * Binds a layout whose root is itself an AnimationAddView. mapBindings fills a one-slot array, and
 * the private constructor hands slot 0 to the base class, tags the root and marks the binding
 * dirty. There are no variables, so executeBindings only clears the flag.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import net.garvalor.norlalia.R;

public final class AnimationAddBinding extends AnimationAddBaseBinding {

  public AnimationAddBinding(DataBindingComponent bindingComponent, View root) {
    // One slot is enough because only the root, at index 0, is mapped; no includes or id map are
    // given.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private AnimationAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (net.garvalor.norlalia.ui.draw.animation.timeline.addview.AnimationAddView) bindings[0]
      );
    this.addView.setTag(null);
    // Lets DataBindingUtil.getBinding on the root return this instance.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
