/*
 * Binds a palette list item whose LinearLayout root holds a name text view and a color palette
 * view, which mapBindings finds at slots 1 and 2. It has no variables, so setVariable rejects
 * every id and executeBindings only clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import net.garvalor.norlalia.R;

public final class PaletteItemBinding extends AbstractListBinding {
  // view ids mapped to their index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.name, 1);
    sViewsWithIds.put(R.id.palette, 2);
  }

  public PaletteItemBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root at 0 plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private PaletteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A layout view of a different class at either slot throws ClassCastException here.
    super(bindingComponent, root
      , (android.widget.TextView) bindings[1]
      , (net.garvalor.norlalia.component.SampleColorPalletView) bindings[2]
      );
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until the first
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
