/*
 * Binds the frame seconds card layout. mapBindings walks the root, placing the root at index 0 and
 * each view listed in sViewsWithIds at its index, and the private constructor casts eleven of
 * those slots into the base class fields. It has no variables or observed fields, so invalidateAll
 * and executeBindings only set and clear one dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import net.garvalor.norlalia.R;

public final class FrameSecondsBinding extends FrameSecondsBaseBinding {
  // view ids mapped to their index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.anchor_space, 1);
      sViewsWithIds.put(R.id.card_view, 2);
      sViewsWithIds.put(R.id.frame_seconds_container, 3);
      sViewsWithIds.put(R.id.frame_seconds_title_text_view, 4);
      sViewsWithIds.put(R.id.frame_seconds_help_button_view, 5);
      sViewsWithIds.put(R.id.frame_seconds_help_clickable, 6);
      sViewsWithIds.put(R.id.frame_seconds_premium_image_view, 7);
      sViewsWithIds.put(R.id.frame_seconds_stepper_view, 8);
      sViewsWithIds.put(R.id.frame_seconds_reset_button_view, 9);
      sViewsWithIds.put(R.id.add_frame_left_text_view, 10);
      sViewsWithIds.put(R.id.add_frame_right_text_view, 11);
      sViewsWithIds.put(R.id.copy_frame_text_view, 12);
      sViewsWithIds.put(R.id.delete_text_view, 13);
  }

  public FrameSecondsBinding(DataBindingComponent bindingComponent, View root) {
    // Fourteen slots: the root at 0 plus indices 1 to 13. Adding an id means raising this count to
    // its index plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private FrameSecondsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order is the base constructor's: slot 10, the left add-frame text, comes first, and
    // the root, slot 0, comes fifth.
    super(bindingComponent, root
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.Space) bindings[1]
      , (com.google.android.material.card.MaterialCardView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (net.garvalor.norlalia.draw.common.customview.HelpButtonView) bindings[5]
      , (android.view.View) bindings[6]
      , (net.garvalor.norlalia.viewcommon.view.androidview.SecondaryButtonView) bindings[9]
      , (net.garvalor.norlalia.ui.draw.canvas.button.InputStepperView) bindings[8]
      );
    rootLayout.setTag(null);
    // Makes DataBindingUtil.getBinding(root) return this instance.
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
    // Reads the flag under the same lock as the writers, so another thread sees the latest value.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observed fields there is never a field change to handle, so false is always
    // returned.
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
