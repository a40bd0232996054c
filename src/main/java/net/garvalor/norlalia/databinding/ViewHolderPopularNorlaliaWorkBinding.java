/*
 * Gives typed access to the views of the popular-work list item layout: the root FrameLayout is
 * exposed as container, and two child views are found by id. The static inflate and bind methods
 * both end in the constructor, which maps the view tree once and then marks the binding dirty. The
 * layout declares no variables or expressions, so a rebind only clears that dirty mark and never
 * writes to a view.
 */
package net.garvalor.norlalia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.view.DotSquareImageView;
import net.garvalor.norlalia.view.HeartView;

public class ViewHolderPopularNorlaliaWorkBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Gives each view id its slot in the array that mapBindings builds; slot 0 always holds the
   * root, so the two ids take slots 1 and 2.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.image_view, 1);
    sViewsWithIds.put(R.id.heart_image_view, 2);
  }
  // views
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final HeartView heartImageView;
  @NonNull
  public final DotSquareImageView imageView;
  // runtime
  private long mDirtyFlags = -1L;

  public ViewHolderPopularNorlaliaWorkBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // The count of 3 covers the root at 0 and the id-mapped views at 1 and 2; the array must be
    // large enough to hold the highest slot index.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.container = (FrameLayout) bindings[0];
    // The root's layout marker tag has already been checked by bind, so it is cleared here.
    this.container.setTag(null);
    this.heartImageView = (HeartView) bindings[2];
    this.imageView = (DotSquareImageView) bindings[1];
    // Attaches this binding to the root view so that it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0 is used here, and setting it keeps hasPendingBindings true until
      // executeBindings clears it.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass constructor was given zero observable slots, so no change ever reaches a case
    // here and the method always returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports any variable id as set without storing anything, because the layout has no
    // variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing the flags under the lock is the whole rebind, because there are no expressions to
      // apply.
      mDirtyFlags = 0;
    }
    // batch finished
  }

  @NonNull
  public static ViewHolderPopularNorlaliaWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewHolderPopularNorlaliaWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ViewHolderPopularNorlaliaWorkBinding>inflate(inflater,
        R.layout.view_holder_popular_norlalia_work, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ViewHolderPopularNorlaliaWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewHolderPopularNorlaliaWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout is inflated with no parent and is not attached, so no parent layout params are
    // applied to it; bind then checks the root tag.
    return bind(inflater.inflate(R.layout.view_holder_popular_norlalia_work, null, false), bindingComponent);
  }
  @NonNull
  public static ViewHolderPopularNorlaliaWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewHolderPopularNorlaliaWorkBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // A view whose tag is not this layout's marker, including a view with a null tag, is rejected
    // with a RuntimeException instead of being bound.
    if (!"layout/view_holder_popular_norlalia_work_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ViewHolderPopularNorlaliaWorkBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
