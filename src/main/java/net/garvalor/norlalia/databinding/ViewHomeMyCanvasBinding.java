/*
 * Gives typed access to the views of the home "my canvas" layout: four child views are found by id
 * and exposed as public fields, and the root FrameLayout is kept private. Every inflate overload
 * and the one-argument bind end in the two-argument bind, which checks the root tag and calls the
 * constructor. The constructor maps the tree and marks the binding dirty. Because the layout has
 * no variables, executeBindings only clears that mark.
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
import android.widget.TextView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.view.DotSquareImageView;
import net.garvalor.norlalia.view.MisakiTextView;
import net.garvalor.norlalia.view.SampleColorPalletView;

public class ViewHomeMyCanvasBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the four ids to slots 1 to 4 of the mapBindings array; slot 0 is reserved for the root
   * view.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.canvas_imave_view, 1);
    sViewsWithIds.put(R.id.size_text_view, 2);
    sViewsWithIds.put(R.id.color_palette_view, 3);
    sViewsWithIds.put(R.id.canvas_title_text_view, 4);
  }
  // views
  @NonNull
  public final DotSquareImageView canvasImaveView;
  @NonNull
  public final TextView canvasTitleTextView;
  @NonNull
  public final SampleColorPalletView colorPaletteView;
  @NonNull
  public final MisakiTextView sizeTextView;
  @NonNull
  private final FrameLayout mboundView0;
  // runtime
  private long mDirtyFlags = -1L;

  public ViewHomeMyCanvasBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Five slots hold the root plus the four views with ids; each cast below relies on the slot
    // numbers in sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.canvasImaveView = (DotSquareImageView) bindings[1];
    this.canvasTitleTextView = (TextView) bindings[4];
    this.colorPaletteView = (SampleColorPalletView) bindings[3];
    // The root is held only privately; callers reach it through the binding's root view instead.
    this.mboundView0 = (FrameLayout) bindings[0];
    // The layout marker tag has done its job once bind has accepted the view, so it is removed.
    this.mboundView0.setTag(null);
    this.sizeTextView = (MisakiTextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0 is the only flag; the initial value of -1 already counts as pending, and this keeps
      // it pending until the next executeBindings.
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
    // No observable was registered, since zero slots were given to the superclass, so this method
    // never asks for a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id, although nothing is stored, because the layout defines no
    // variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags is all the work done here, so hasPendingBindings turns false
      // afterwards.
      mDirtyFlags = 0;
    }
    // batch finished
  }

  @NonNull
  public static ViewHomeMyCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewHomeMyCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ViewHomeMyCanvasBinding>inflate(inflater, R.layout.view_home_my_canvas,
        root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ViewHomeMyCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewHomeMyCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and no attach, the inflated root keeps no parent layout params.
    return bind(inflater.inflate(R.layout.view_home_my_canvas, null, false), bindingComponent);
  }
  @NonNull
  public static ViewHomeMyCanvasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewHomeMyCanvasBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged with this layout's marker is accepted; any other tag, or a null tag,
    // throws instead of producing a binding with wrongly cast views.
    if (!"layout/view_home_my_canvas_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ViewHomeMyCanvasBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
