/*
 * Binds the tutorial layout. mapBindings places the ConstraintLayout root at 0 and five id'd views
 * at 1 to 5, and the private constructor casts them into the base fields. No variables exist, so
 * setVariable returns false for every id and executeBindings only clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import net.garvalor.norlalia.R;

public final class TutorialBinding extends TutorialBaseBinding {
  // view ids mapped to their index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.tutorial_image_view, 1);
      sViewsWithIds.put(R.id.picko_image_view, 2);
      sViewsWithIds.put(R.id.message_text_view, 3);
      sViewsWithIds.put(R.id.previous_text_view, 4);
      sViewsWithIds.put(R.id.next_text_view, 5);
  }

  public TutorialBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root plus indices 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private TutorialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are taken in the base parameter order 3, 5, 2, 4, 1, that is message, next, picko
    // image, previous and tutorial image.
    super(bindingComponent, root
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[5]
      , (net.garvalor.norlalia.viewcommon.view.DotImageView) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (net.garvalor.norlalia.viewcommon.view.DotImageView) bindings[1]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding(root) find this instance.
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
    // Read under the same lock that invalidateAll and executeBindings use to write the flag.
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
