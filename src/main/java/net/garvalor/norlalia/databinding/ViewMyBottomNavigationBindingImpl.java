/*
 * Binds the view_my_bottom_navigation layout: one mapBindings pass collects the root LinearLayout
 * and eleven id-mapped views into a 12-slot array, and the constructor then hands them to
 * ViewMyBottomNavigationBinding's fields in that class's parameter order. The root is kept in a
 * private field because the parent has no field for it. Nothing is data-bound, so the only state
 * is a dirty flag guarded by the binding's own lock.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public class ViewMyBottomNavigationBindingImpl extends ViewMyBottomNavigationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_container, 1);
    sViewsWithIds.put(R.id.home_image_view, 2);
    sViewsWithIds.put(R.id.palette_container, 3);
    sViewsWithIds.put(R.id.palette_image_view, 4);
    sViewsWithIds.put(R.id.gallery_container, 5);
    sViewsWithIds.put(R.id.gallery_image_view, 6);
    sViewsWithIds.put(R.id.badge_view, 7);
    sViewsWithIds.put(R.id.notification_container, 8);
    sViewsWithIds.put(R.id.notification_image_view, 9);
    sViewsWithIds.put(R.id.my_page_container, 10);
    sViewsWithIds.put(R.id.my_page_image_view, 11);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ViewMyBottomNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are twelve slots: index 0 for the root and 1 to 11 for the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ViewMyBottomNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameters are taken in the parent's order, not slot order; for example, badgeView comes
    // first but reads slot 7, and the gallery container reads slot 5 as a RelativeLayout while the
    // other containers are FrameLayouts.
    super(bindingComponent, root, 0
        , (View) bindings[7]
        , (RelativeLayout) bindings[5]
        , (ImageView) bindings[6]
        , (FrameLayout) bindings[1]
        , (ImageView) bindings[2]
        , (FrameLayout) bindings[10]
        , (ImageView) bindings[11]
        , (FrameLayout) bindings[8]
        , (ImageView) bindings[9]
        , (FrameLayout) bindings[3]
        , (ImageView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true while invalidateAll's flag is set and no executeBindings pass has cleared it yet;
   * the starting all-ones value also counts as pending.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
