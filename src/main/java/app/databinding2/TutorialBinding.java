/*
 * Binds the tutorial layout, which declares no variables, by mapping its views into the base class
 * fields. The constructor fills a four-slot array from the ids below, clears the root layout's
 * tag, registers itself on the root view and invalidates. executeBindings then only clears the
 * single dirty bit that invalidateAll set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.DotImageView;

public final class TutorialBinding extends AbstractTutorialBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 and requests a
   * rebind.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.tutorial_image_view, 1);
    sViewsWithIds.put(R.id.tutorial_text_view, 2);
    sViewsWithIds.put(R.id.button_text_view, 3);
  }

  public TutorialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private TutorialBinding(DataBindingComponent bindingComponent, View root,
      @NonNull Object[] bindings) {
    // Slot 0 is the root layout itself, passed on as rootLayout; slots 1 to 3 come from the id map
    // above.
    super(bindingComponent, root
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (DotImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout.setTag(null);
    // Lets code that holds the root view look this binding up later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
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
    // No observable fields are registered, so every change is reported as unhandled.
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
