/*
 * Gives typed access to the thumbnail layout, using the androidx binding classes: the root
 * FrameLayout is exposed as thumbnailViewContainer, and one image view is found by id. Inflation
 * and bind both lead to the constructor, which maps the two views and marks the binding dirty.
 * There are no variables, so executeBindings only clears that mark and never writes to a view.
 */
package net.garvalor.norlalia.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotSquareImageView;

public class ViewThumbnailBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Holds one entry, which puts image_view in slot 1 after the root at slot 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.image_view, 1);
  }
  // views
  @NonNull
  public final DotSquareImageView imageView;
  @NonNull
  public final FrameLayout thumbnailViewContainer;
  // runtime
  private long mDirtyFlags = -1L;

  public ViewThumbnailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Two slots are enough: slot 0 for the root and slot 1 for image_view.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.imageView = (DotSquareImageView) bindings[1];
    this.thumbnailViewContainer = (FrameLayout) bindings[0];
    // Removes the layout marker tag from the root once mapping is done.
    this.thumbnailViewContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting the single flag bit keeps hasPendingBindings true until the next executeBindings.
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
    // The superclass was given zero observable slots, so any call here falls through to return
    // false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id is reported as accepted, and nothing is kept, because the layout has no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing the flags under the lock completes the rebind, since no expressions exist to
      // apply.
      mDirtyFlags = 0;
    }
    // batch finished
  }

  @NonNull
  public static ViewThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ViewThumbnailBinding>inflate(inflater, R.layout.view_thumbnail, root,
        attachToRoot, bindingComponent);
  }
  @NonNull
  public static ViewThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and without attaching, then passes the result through the tag
    // check in bind.
    return bind(inflater.inflate(R.layout.view_thumbnail, null, false), bindingComponent);
  }
  @NonNull
  public static ViewThumbnailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewThumbnailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // A root whose tag differs from this layout's marker, including a null tag, causes a
    // RuntimeException instead of a binding.
    if (!"layout/view_thumbnail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ViewThumbnailBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
