/*
 * Binds a UserViewModel to the view_holder_user views by copying its userName into
 * userNameTextView and its profileImageUrl into profileImageView through setProfileImageUrl.
 * setViewModel and invalidateAll only set bits in mDirtyFlags under this object's lock and request
 * a rebind. executeBindings later takes and clears those bits, and if either is set it reads both
 * getters and writes both views. No observable fields are registered, so a later change inside the
 * view model reaches the views only through another setViewModel or invalidateAll.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewHolderUserBindingImpl extends ViewHolderUserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * With no views looked up by id alone, mapBindings places only the root and the two bound
   * children.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewHolderUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has three slots: index 0 is the root ConstraintLayout, 1 the DotImageView and 2
    // the TextView, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewHolderUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 matches onFieldChange, which has no field to react to.
    super(bindingComponent, root, 0
        , (net.garvalor.norlalia.component.DotImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.profileImageView.setTag(null);
    this.userNameTextView.setTag(null);
    // Stores this binding on the root so the bind overloads can find it again for the same view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the initial all-ones value with 0x2 alone. Because executeBindings tests 0x3,
        // the views are written on the first pass even when no view model was set, and they
        // receive null.
        mDirtyFlags = 0x2L;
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
    // 16: binding id of the viewModel variable
    if (16 == variableId) {
      setViewModel((net.garvalor.norlalia.ui.user.UserViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable net.garvalor.norlalia.ui.user.UserViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 marks the view model as replaced; it is ORed in so that an invalidation not yet
      // bound keeps its bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a flag set after this point is kept for the next pass
      // instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String viewModelUserName = null;
    java.lang.String viewModelProfileImageUrl = null;
    net.garvalor.norlalia.ui.user.UserViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {

                // With no view model both values stay null, and the views are still written with
                // null.
                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                    // read viewModel.profileImageUrl
                    viewModelProfileImageUrl = viewModel.getProfileImageUrl();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        net.garvalor.norlalia.extension.DatabindingExtensionsKt.setProfileImageUrl(this.profileImageView, viewModelProfileImageUrl);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameTextView, viewModelUserName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
