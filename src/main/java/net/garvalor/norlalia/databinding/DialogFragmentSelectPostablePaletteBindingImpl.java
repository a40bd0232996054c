/*
 * Implements the postable-palette binding by filling a five-slot array from the layout, passing
 * four of the views to the parent and keeping the root ConstraintLayout itself. One LiveData, the
 * view model's visibleAds, is observed in slot 0. Changes to the view model, to that LiveData's
 * value, or a full invalidation set bits 0x2, 0x1 or 0x4 in mDirtyFlags and request a rebind.
 * executeBindings swaps the flags out under the lock, re-registers visibleAds and passes its
 * unboxed value with adsView to setVisibilityFlag.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.ui.palette.selectpostablepalette.SelectPostablePaletteViewModel;

public class DialogFragmentSelectPostablePaletteBindingImpl extends DialogFragmentSelectPostablePaletteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot indices here must match the casts in the private constructor: 2 is toolbar, 3 is close
   * image, 4 is recycler view. Slot 1 holds adsView, located by its binding tag rather than by an
   * id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.close_image_view, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * All bits are set until the constructor's invalidateAll stores 0x4.
   */
  private long mDirtyFlags = -1L;

  public DialogFragmentSelectPostablePaletteBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogFragmentSelectPostablePaletteBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (net.garvalor.norlalia.component.FooterAdsView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    // Drops the binding tags that mapBindings relied on, once the views are held in fields.
    this.adsView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any pending bits with 0x4. That is enough, because executeBindings treats any
      // bit under 0x7 as a full re-read.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only variable id 16 and returns false for every other id.
    if (16 == variableId) {
      setViewModel((SelectPostablePaletteViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SelectPostablePaletteViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Marks the view model as changed. For example, calling this right after construction leaves
      // 0x4 | 0x2 = 0x6 pending.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the single observed field, matching the local field count of 1 passed to the
        // parent constructor.
        return onChangeViewModelVisibleAds((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelVisibleAds(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibleAds, int fieldId) {
    // Field id 0 sets bit 0x1 and returns true, so the base class requests a rebind; other ids
    // return false and change nothing.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and resetting under one lock keeps a bit set by a concurrent change for the next
      // pass instead of erasing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelVisibleAdsGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisibleAds = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleAdsGetValue = false;
    net.garvalor.norlalia.ui.palette.selectpostablepalette.SelectPostablePaletteViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {


        if (viewModel != null) {
          // read viewModel.visibleAds
          viewModelVisibleAds = viewModel.getVisibleAds();
        }
        // Moves the slot 0 observer to whatever LiveData the current view model returns; a null
        // view model registers null and stops observing.
        updateLiveDataRegistration(0, viewModelVisibleAds);


        // When the LiveData or its value is null the Boolean stays null, and safeUnbox below turns
        // that into false.
        if (viewModelVisibleAds != null) {
          // read viewModel.visibleAds.getValue()
          viewModelVisibleAdsGetValue = viewModelVisibleAds.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visibleAds.getValue())
        androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleAdsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleAdsGetValue);
    }
    // Any of bits 0x1, 0x2 or 0x4 reaches this call. For example, a visibleAds change alone gives
    // 0x1 and reapplies the current value to adsView.
    if ((dirtyFlags & 0x7L) != 0) {

      net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.adsView, androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleAdsGetValue);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.visibleAds
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
