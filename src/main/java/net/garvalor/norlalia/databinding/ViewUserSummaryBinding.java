/*
 * Keeps the user-summary layout in step with a UserSummaryViewModel. setViewModel registers the
 * model in observable slot 0. Each property change then arrives through onFieldChange, and
 * onChangeViewModel turns it into one bit of mDirtyFlags. executeBindings takes and clears those
 * bits under the lock, reads from the model only the properties whose masks match, and writes them
 * to the matching child views. Each mask combines the property's own bit, bit 0 (model replaced or
 * wholly changed) and bit 11 (full invalidation), so either of the last two refreshes everything.
 */
package net.garvalor.norlalia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.extension.DatabindingExtensionsKt;
import net.garvalor.norlalia.view.DotImageView;
import net.garvalor.norlalia.view.DotSquareImageView;
import net.garvalor.norlalia.view.InfoView;
import net.garvalor.norlalia.view.MisakiTextView;
import net.garvalor.norlalia.workDetail.UserSummaryViewModel;

public class ViewUserSummaryBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * It is null because no view is found by id: all nine slots are filled from binding tags in the
   * layout, and each tag is cleared in the constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final MisakiTextView followTextView;
  @NonNull
  public final DotSquareImageView imageView1;
  @NonNull
  public final DotSquareImageView imageView2;
  @NonNull
  public final DotSquareImageView imageView3;
  @NonNull
  public final InfoView infoView;
  @NonNull
  public final MisakiTextView loadMoreTextView;
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  public final DotImageView profileImageView;
  @NonNull
  public final MisakiTextView userNameTextView;
  // variables
  @Nullable
  private UserSummaryViewModel mViewModel;
  // runtime
  private long mDirtyFlags = -1L;

  public ViewUserSummaryBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Reserves one observable slot, slot 0, which setViewModel fills and which onFieldChange
    // handles under case 0.
    super(bindingComponent, root, 1);
    // Nine slots hold the root at 0 and the eight bound child views at 1 to 8.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.followTextView = (MisakiTextView) bindings[2];
    this.followTextView.setTag(null);
    this.imageView1 = (DotSquareImageView) bindings[4];
    this.imageView1.setTag(null);
    this.imageView2 = (DotSquareImageView) bindings[5];
    this.imageView2.setTag(null);
    this.imageView3 = (DotSquareImageView) bindings[6];
    this.imageView3.setTag(null);
    this.infoView = (InfoView) bindings[8];
    this.infoView.setTag(null);
    this.loadMoreTextView = (MisakiTextView) bindings[7];
    this.loadMoreTextView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.profileImageView = (DotImageView) bindings[1];
    this.profileImageView.setTag(null);
    this.userNameTextView = (MisakiTextView) bindings[3];
    this.userNameTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 2048 is 0x800, bit 11, and every mask in executeBindings includes it, so a full
      // invalidation rereads all ten properties and rewrites all eight child views.
      mDirtyFlags = 2048;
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
    // Only slot 0, the view model, is observed; any other slot returns false, so no rebind is
    // requested.
    switch (localFieldId) {
      case 0:
        return onChangeViewModel((UserSummaryViewModel) object, fieldId);
    }
    return false;
  }

  /**
   * Turns a property change id into one dirty bit, from bit 0 to bit 10 as listed at the end of
   * the class; an id that is not handled returns false and leaves the flags unchanged.
   */
  private boolean onChangeViewModel(UserSummaryViewModel ViewModel, int fieldId) {
    // Id 0 means any property may have changed; bit 0 is in every mask, so every model-driven view
    // is refreshed.
    if (fieldId == 0) {
      // whole view model
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == 30) {
      // profileImageUrl
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    } else if (fieldId == 7) {
      // followButtonEnabled
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    } else if (fieldId == 8) {
      // followButtonVisibility
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    } else if (fieldId == 9) {
      // followed
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    } else if (fieldId == 35) {
      // userName
      synchronized (this) {
        // Example: a userName change (id 35) sets 0x20, and only the mask 0x821 contains that bit,
        // so only userName is read and only userNameTextView is written.
        mDirtyFlags |= 0x20L;
      }
      return true;
    } else if (fieldId == 14) {
      // imageUrl1
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    } else if (fieldId == 15) {
      // imageUrl2
      synchronized (this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    } else if (fieldId == 16) {
      // imageUrl3
      synchronized (this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    } else if (fieldId == 20) {
      // loadMoreVisibility
      synchronized (this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    } else if (fieldId == 17) {
      // infoType
      synchronized (this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Copying and zeroing the flags in one locked step means a change that arrives during this
      // pass sets new bits for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    // These defaults are used when the view model is null: visibility 0 (View.VISIBLE), false for
    // the flags, and null for the strings and the info type.
    int followButtonVisibility = 0;
    boolean followButtonEnabled = false;
    java.lang.String imageUrl1 = null;
    net.garvalor.norlalia.view.InfoView.Type infoType = null;
    boolean followed = false;
    int loadMoreVisibility = 0;
    java.lang.String imageUrl3 = null;
    java.lang.String profileImageUrl = null;
    java.lang.String userName = null;
    java.lang.String imageUrl2 = null;
    // Read once into a local so that the whole pass uses one view model even if the field is
    // replaced meanwhile.
    net.garvalor.norlalia.workDetail.UserSummaryViewModel viewModel = mViewModel;

    // 0xfff covers bits 0 to 11; if none of them is set, nothing is read from the model.
    if ((dirtyFlags & 0xfffL) != 0) {


      // 0x901 is 0x800 | 0x100 | 0x1: full invalidation, the imageUrl3 bit and model replacement;
      // each later mask follows the same pattern with its own property bit.
      if ((dirtyFlags & 0x901L) != 0) {

        if (viewModel != null) {
          // read viewModel.imageUrl3
          imageUrl3 = viewModel.getImageUrl3();
        }
      }
      if ((dirtyFlags & 0x809L) != 0) {

        if (viewModel != null) {
          // read viewModel.followButtonVisibility
          followButtonVisibility = viewModel.getFollowButtonVisibility();
        }
      }
      if ((dirtyFlags & 0x821L) != 0) {

        if (viewModel != null) {
          // read viewModel.userName
          userName = viewModel.getUserName();
        }
      }
      if ((dirtyFlags & 0xa01L) != 0) {

        if (viewModel != null) {
          // read viewModel.loadMoreVisibility
          loadMoreVisibility = viewModel.getLoadMoreVisibility();
        }
      }
      if ((dirtyFlags & 0x803L) != 0) {

        if (viewModel != null) {
          // read viewModel.profileImageUrl
          profileImageUrl = viewModel.getProfileImageUrl();
        }
      }
      if ((dirtyFlags & 0xc01L) != 0) {

        if (viewModel != null) {
          // read viewModel.infoType
          infoType = viewModel.getInfoType();
        }
      }
      if ((dirtyFlags & 0x841L) != 0) {

        if (viewModel != null) {
          // read viewModel.imageUrl1
          imageUrl1 = viewModel.getImageUrl1();
        }
      }
      if ((dirtyFlags & 0x811L) != 0) {

        if (viewModel != null) {
          // read viewModel.followed
          followed = viewModel.getFollowed();
        }
      }
      if ((dirtyFlags & 0x881L) != 0) {

        if (viewModel != null) {
          // read viewModel.imageUrl2
          imageUrl2 = viewModel.getImageUrl2();
        }
      }
      if ((dirtyFlags & 0x805L) != 0) {

        if (viewModel != null) {
          // read viewModel.followButtonEnabled
          followButtonEnabled = viewModel.getFollowButtonEnabled();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x805L) != 0) {
      // The writes reuse the read masks, so a view is written only when its value was just read;
      // followTextView receives three separate properties (enabled, visibility, follow state).
      this.followTextView.setEnabled(followButtonEnabled);
    }
    if ((dirtyFlags & 0x809L) != 0) {
      this.followTextView.setVisibility(followButtonVisibility);
    }
    if ((dirtyFlags & 0x811L) != 0) {
      DatabindingExtensionsKt.setFollowState(this.followTextView, followed);
    }
    if ((dirtyFlags & 0x841L) != 0) {
      DatabindingExtensionsKt.setImageUrl(this.imageView1, imageUrl1);
    }
    if ((dirtyFlags & 0x881L) != 0) {
      DatabindingExtensionsKt.setImageUrl(this.imageView2, imageUrl2);
    }
    if ((dirtyFlags & 0x901L) != 0) {
      DatabindingExtensionsKt.setImageUrl(this.imageView3, imageUrl3);
    }
    if ((dirtyFlags & 0xc01L) != 0) {
      DatabindingExtensionsKt.setInfoType(this.infoView, infoType);
    }
    if ((dirtyFlags & 0xa01L) != 0) {
      this.loadMoreTextView.setVisibility(loadMoreVisibility);
    }
    if ((dirtyFlags & 0x803L) != 0) {
      // The profile image uses its own adapter method instead of setImageUrl, which the three work
      // images use.
      DatabindingExtensionsKt.setProfileImageUrl(this.profileImageView, profileImageUrl);
    }
    if ((dirtyFlags & 0x821L) != 0) {
      TextViewBindingAdapter.setText(this.userNameTextView, userName);
    }
  }
  @Nullable
  public UserSummaryViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(@Nullable UserSummaryViewModel ViewModel) {
    // Moves the change listener in slot 0 to the new model, replacing any earlier registration, so
    // that its property changes reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      // Bit 0 is in every mask, so replacing the model, including with null, refreshes all eight
      // child views on the next pass.
      mDirtyFlags |= 0x1L;
    }
    // 37 is the viewModel variable id, the same id that setVariable accepts.
    notifyPropertyChanged(37);
    super.requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 37: viewModel
    if (37 == variableId) {
      // Passing an object that is not a UserSummaryViewModel fails the cast with a
      // ClassCastException.
      setViewModel((UserSummaryViewModel) variable);
    }
    else {
      // Any other id is declined by returning false, and the binding is not changed.
      variableSet = false;
    }
    return variableSet;
  }

  @NonNull
  public static ViewUserSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewUserSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ViewUserSummaryBinding>inflate(inflater, R.layout.view_user_summary,
        root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ViewUserSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewUserSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated with no parent and not attached, then checked in bind.
    return bind(inflater.inflate(R.layout.view_user_summary, null, false), bindingComponent);
  }
  @NonNull
  public static ViewUserSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewUserSummaryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Only a root carrying this layout's marker tag is bound; any other tag, including null,
    // throws before the nine-slot casts can fail.
    if (!"layout/view_user_summary_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ViewUserSummaryBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.profileImageUrl
      flag 2 (0x4L): viewModel.followButtonEnabled
      flag 3 (0x8L): viewModel.followButtonVisibility
      flag 4 (0x10L): viewModel.followed
      flag 5 (0x20L): viewModel.userName
      flag 6 (0x40L): viewModel.imageUrl1
      flag 7 (0x80L): viewModel.imageUrl2
      flag 8 (0x100L): viewModel.imageUrl3
      flag 9 (0x200L): viewModel.loadMoreVisibility
      flag 10 (0x400L): viewModel.infoType
      flag 11 (0x800L): null
    flag mapping end*/
}
