/*
 * Binds the premium menu card, which offers copy, cut, paste and clear actions. mapBindings places
 * the root at 0 and thirteen id'd views at 1 to 13, and the private constructor hands eight slots
 * to the superclass. There are no variables or observed fields, so the only state is one dirty
 * flag, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import net.garvalor.norlalia.R;

public final class PremiumMenuBinding extends AbstractCardBinding {
  // view ids mapped to their index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.anchor_space, 1);
    sViewsWithIds.put(R.id.card_view, 2);
    sViewsWithIds.put(R.id.premium_menu_container, 3);
    sViewsWithIds.put(R.id.copy_container, 4);
    sViewsWithIds.put(R.id.copy_text_view, 5);
    sViewsWithIds.put(R.id.copy_premium_image_view, 6);
    sViewsWithIds.put(R.id.cut_container, 7);
    sViewsWithIds.put(R.id.cut_text_view, 8);
    sViewsWithIds.put(R.id.cut_premium_image_view, 9);
    sViewsWithIds.put(R.id.paste_container, 10);
    sViewsWithIds.put(R.id.paste_text_view, 11);
    sViewsWithIds.put(R.id.paste_premium_image_view, 12);
    sViewsWithIds.put(R.id.clear_text_view, 13);
  }

  public PremiumMenuBinding(DataBindingComponent bindingComponent, View root) {
    // Fourteen slots: the root at 0 plus the thirteen indices above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private PremiumMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is passed as a ConstraintLayout and slot 10 as a LinearLayout; a layout whose views
    // have other classes there throws ClassCastException during construction.
    super(bindingComponent, root
      , (android.widget.Space) bindings[1]
      , (com.google.android.material.card.MaterialCardView) bindings[2]
      , (android.widget.TextView) bindings[13]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[8]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.TextView) bindings[11]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Leaves the flag at 0x1 and schedules a rebind; executeBindings then resets it to 0.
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
    // Checked under the lock that invalidateAll and executeBindings use to write the flag.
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
