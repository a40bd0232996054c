/*
 * Binds a toolbar layout that holds a back image and a Compose view and declares no variables. The
 * constructor maps the four views by id, hands three of them to the base class and registers
 * itself on the root view. The other methods only track a single dirty bit, so the library's
 * rebind cycle can finish with nothing to apply.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import net.garvalor.norlalia.R;

public final class ComposeToolbarBinding extends ComposeToolbarBaseBinding {
  /**
   * Maps view ids to slots 1 to 3 of the four-slot array that mapBindings fills; slot 0 is the
   * root layout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.back_image_view, 2);
    sViewsWithIds.put(R.id.compose_view, 3);
  }

  public ComposeToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ComposeToolbarBinding(DataBindingComponent bindingComponent, View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[2]
        , (ComposeView) bindings[3]
        , (Toolbar) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets code that holds the root view look this binding up later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so running the bindings only clears the pending state.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is reported as not handled.
        return false;
    }
}
