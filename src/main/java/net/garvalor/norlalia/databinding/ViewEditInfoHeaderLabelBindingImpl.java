/*
 * Keeps the header label's two text views in step with two string variables. Each setter stores
 * the value, sets a dirty bit under a lock, notifies listeners and requests a rebind.
 * executeBindings later takes and clears the bits and writes only the text views whose bits are
 * set. Bit 0x1 is the title, 0x2 is the count, and 0x4 is a full refresh, which the constructor
 * sets through invalidateAll.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewEditInfoHeaderLabelBindingImpl extends ViewEditInfoHeaderLabelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No ids are mapped; mapBindings finds all three views by their binding tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public ViewEditInfoHeaderLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, the title view at 1 and the count view at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewEditInfoHeaderLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        );
    // Clears the binding tags left on the three views once they have been found.
    this.countTextView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies outside both variable bits and passes both masks in executeBindings, so the
        // next pass refreshes both text views.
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
    // Any other id returns false, meaning the variable is not part of this layout; a value of the
    // wrong type fails at the String cast.
    boolean variableSet = true;
    // 6: labelTitle, 2: countText
    if (6 == variableId) {
      setLabelTitle((String) variable);
    }
    else if (2 == variableId) {
      setCountText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLabelTitle(@Nullable String LabelTitle) {
    // The field is written outside the lock; the lock guards only the dirty bits.
    this.mLabelTitle = LabelTitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that the labelTitle property changed, before scheduling the
    // rebind.
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setCountText(@Nullable String CountText) {
    this.mCountText = CountText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the bits in one locked step. A setter that runs during the pass then
    // leaves its bit for the next pass instead of losing it.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String labelTitle = mLabelTitle;
    java.lang.String countText = mCountText;

    // 0x6 covers the count bit or a full refresh. For example, after only setCountText the bits
    // are 0x2, so this branch runs and the title branch is skipped because 0x2 & 0x5 is 0. A null
    // count is passed to setText as it is.
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countTextView, countText);
    }
    // 0x5 covers the title bit or a full refresh.
    if ((dirtyFlags & 0x5L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, labelTitle);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Plain strings are not observed, so a field change never triggers a rebind.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): labelTitle
      flag 1 (0x2L): countText
    flag mapping end*/
}
