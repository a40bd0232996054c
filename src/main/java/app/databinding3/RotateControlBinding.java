/*
 * Binds the rotate control card, which has four rotate buttons and their labels. mapBindings
 * gathers the root and eleven id'd views, and the private constructor passes the space, card, root
 * and the four button views to the superclass. The binding has no variables or observed fields, so
 * invalidateAll and executeBindings only set and clear a single dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import net.garvalor.norlalia.R;

public final class RotateControlBinding extends AbstractRotateButtonsBinding {
  // view ids mapped to their index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.anchor_space, 1);
    sViewsWithIds.put(R.id.card_view, 2);
    sViewsWithIds.put(R.id.rotate_container, 3);
    sViewsWithIds.put(R.id.rotate_left_button_view, 4);
    sViewsWithIds.put(R.id.rotate_left_text_view, 5);
    sViewsWithIds.put(R.id.rotate_five_left_button_view, 6);
    sViewsWithIds.put(R.id.rotate_five_left_text_view, 7);
    sViewsWithIds.put(R.id.rotate_five_right_button_view, 8);
    sViewsWithIds.put(R.id.rotate_five_right_text_view, 9);
    sViewsWithIds.put(R.id.rotate_right_button_view, 10);
    sViewsWithIds.put(R.id.rotate_right_text_view, 11);
  }

  public RotateControlBinding(DataBindingComponent bindingComponent, View root) {
    // Twelve slots: the root at 0 plus indices 1 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private RotateControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Buttons go in the superclass's order, not slot order: five-left (slot 6), five-right (slot
    // 8), left (slot 4), right (slot 10). Each cast requires that button class or a subclass in
    // the layout.
    super(bindingComponent, root
      , (android.widget.Space) bindings[1]
      , (com.google.android.material.card.MaterialCardView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (net.garvalor.norlalia.draw.common.customview.button.RotateFiveLeftButtonView) bindings[6]
      , (net.garvalor.norlalia.draw.common.customview.button.RotateFiveRightButtonView) bindings[8]
      , (net.garvalor.norlalia.draw.common.customview.button.RotateLeftButtonView) bindings[4]
      , (net.garvalor.norlalia.draw.common.customview.button.RotateRightButtonView) bindings[10]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks the binding dirty right after tagging, so hasPendingBindings is true until the first
    // executeBindings.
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
    // There are no observed fields, so no field change is ever reported as needing a rebind.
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
