/*
 * Keeps a user summary row in step with a UserSummaryViewModel that exposes eight MutableLiveData
 * fields. The constructor finds eleven views and sets the full-rebind bit. Each executeBindings
 * pass takes the dirty bits and fetches only the LiveData groups whose own bit, the view-model bit
 * or the full-rebind bit is set. It re-registers each fetched LiveData in its slot so that later
 * value changes arrive through onFieldChange, then applies the values to the follow button, its
 * placeholder, the info view, the works container, the profile image and the user name. A LiveData
 * change sets one bit, while setViewModel sets bit 8 so that every group is fetched again.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.garvalor.norlalia.R;

public class ViewHolderUserSummaryBindingImpl extends ViewHolderUserSummaryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry no binding expression are found by id instead of by tag: user_container
        // and the three thumbnails take slots 7 to 10, after the tagged slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_container, 7);
        sViewsWithIds.put(R.id.work_thumbnail_view1, 8);
        sViewsWithIds.put(R.id.work_thumbnail_view2, 9);
        sViewsWithIds.put(R.id.work_thumbnail_view3, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;

    public ViewHolderUserSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots are 7 tagged views (0 root, 1 profile image, 2 follow text, 3 placeholder, 4
        // user name, 5 works container, 6 info view) plus the 4 views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewHolderUserSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 observable slots, numbered 0 to 7, match the ids used by updateLiveDataRegistration
        // and by the switch in onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (net.garvalor.norlalia.component.InfoView) bindings[6]
            , (net.garvalor.norlalia.component.DotImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (net.garvalor.norlalia.component.UserNameView) bindings[4]
            , (net.garvalor.norlalia.ui.work.WorkThumbnailView) bindings[8]
            , (net.garvalor.norlalia.ui.work.WorkThumbnailView) bindings[9]
            , (net.garvalor.norlalia.ui.work.WorkThumbnailView) bindings[10]
            );
        // Tags are cleared only on the seven views found by tag; the four views found by id are
        // left as they are.
        this.followTextView.setTag(null);
        this.followTextViewPlaceHolderView.setTag(null);
        this.infoView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 5 is the container whose visibility follows visibleWorks; the base class has no
        // field for it, so the binding keeps it privately.
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.profileImageView.setTag(null);
        this.userNameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is bit 9, the full-rebind bit; every mask in executeBindings has the form
                // 0x3xx, so on the first pass all eight groups are read and all views are written.
                mDirtyFlags = 0x200L;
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
        // 16: id of the "viewModel" binding variable
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.user.summary.UserSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.garvalor.norlalia.ui.user.summary.UserSummaryViewModel ViewModel) {
        // The field is stored before bit 8 is set, so the rebind fetches the LiveData of the new
        // model and not the old one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 8 (0x100) is in every group mask, because a new model brings new LiveData
            // objects and each slot's registration must be replaced.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; slot n sets dirty bit 1 <<
        // n, so a change in followed (slot 3) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfoType((androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type>) object, fieldId);
            case 1 :
                return onChangeViewModelVisibleWorks((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelVisibleFollowButtonPlaceHolder((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelFollowed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelProfileImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelFollowButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelVisibleFollowButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is scheduled.
        return false;
    }
    private boolean onChangeViewModelInfoType(androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> ViewModelInfoType, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, sets the bit and returns
        // true; the true result lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibleWorks(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibleWorks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibleFollowButtonPlaceHolder(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibleFollowButtonPlaceHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollowed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFollowed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollowButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFollowButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibleFollowButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibleFollowButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so a LiveData change arriving
            // mid-pass sets new bits for a later pass.
            mDirtyFlags = 0;
        }
        // Defaults apply when a group is skipped or its source is missing: null for the Type and
        // the Strings, false for the booleans.
        net.garvalor.norlalia.component.InfoView.Type viewModelInfoTypeGetValue = null;
        java.lang.String viewModelProfileImageUrlGetValue = null;
        boolean viewModelVisibleFollowButtonPlaceHolderGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFollowed = null;
        boolean viewModelVisibleFollowButtonGetValue = false;
        boolean viewModelFollowedGetValue = false;
        boolean viewModelFollowButtonEnabledGetValue = false;
        java.lang.String viewModelUserNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFollowButtonEnabled = null;
        androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> viewModelInfoType = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisibleFollowButton = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisibleFollowButtonPlaceHolder = null;
        net.garvalor.norlalia.ui.user.summary.UserSummaryViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileImageUrl = null;
        boolean viewModelVisibleWorksGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisibleWorks = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;

        // 0x3ff covers all ten bits; when no bit is set, neither reads nor writes happen.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x301 is infoType (bit 0), the view model (bit 8) and full rebind (bit 9); after
            // setViewModel, 0x100 & 0x301 = 0x100, so this group runs, but when only followed
            // changed, 0x8 & 0x301 = 0, so infoType is not read.
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    // read viewModel.infoType
                    viewModelInfoType = viewModel.getInfoType();
                }
                // Called even when the LiveData is null, so slot 0 stops following the LiveData of
                // a previous view model.
                updateLiveDataRegistration(0, viewModelInfoType);
                // A null LiveData or an unset value leaves the Type null, and null is then passed
                // to setInfoType.
                if (viewModelInfoType != null) {
                    // read viewModel.infoType.getValue()
                    viewModelInfoTypeGetValue = viewModelInfoType.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibleWorks
                    viewModelVisibleWorks = viewModel.getVisibleWorks();
                }
                updateLiveDataRegistration(1, viewModelVisibleWorks);
                // read viewModel.visibleWorks.getValue()
                viewModelVisibleWorksGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleWorks != null ? viewModelVisibleWorks.getValue() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibleFollowButtonPlaceHolder
                    viewModelVisibleFollowButtonPlaceHolder = viewModel.getVisibleFollowButtonPlaceHolder();
                }
                updateLiveDataRegistration(2, viewModelVisibleFollowButtonPlaceHolder);
                // read viewModel.visibleFollowButtonPlaceHolder.getValue()
                viewModelVisibleFollowButtonPlaceHolderGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleFollowButtonPlaceHolder != null ? viewModelVisibleFollowButtonPlaceHolder.getValue() : null);
            }
            // The followed group runs for 0x8, 0x100 or 0x200; only its result feeds
            // setFollowState below.
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    // read viewModel.followed
                    viewModelFollowed = viewModel.getFollowed();
                }
                updateLiveDataRegistration(3, viewModelFollowed);
                // read viewModel.followed.getValue()
                viewModelFollowedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFollowed != null ? viewModelFollowed.getValue() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                }
                updateLiveDataRegistration(4, viewModelUserName);
                // Like profileImageUrl below, the String stays null when either the model or the
                // LiveData is missing, and null reaches the setter.
                if (viewModelUserName != null) {
                    // read viewModel.userName.getValue()
                    viewModelUserNameGetValue = viewModelUserName.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    // read viewModel.profileImageUrl
                    viewModelProfileImageUrl = viewModel.getProfileImageUrl();
                }
                updateLiveDataRegistration(5, viewModelProfileImageUrl);
                if (viewModelProfileImageUrl != null) {
                    // read viewModel.profileImageUrl.getValue()
                    viewModelProfileImageUrlGetValue = viewModelProfileImageUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    // read viewModel.followButtonEnabled
                    viewModelFollowButtonEnabled = viewModel.getFollowButtonEnabled();
                }
                updateLiveDataRegistration(6, viewModelFollowButtonEnabled);
                // read viewModel.followButtonEnabled.getValue()
                viewModelFollowButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFollowButtonEnabled != null ? viewModelFollowButtonEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibleFollowButton
                    viewModelVisibleFollowButton = viewModel.getVisibleFollowButton();
                }
                updateLiveDataRegistration(7, viewModelVisibleFollowButton);
                // read viewModel.visibleFollowButton.getValue()
                viewModelVisibleFollowButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleFollowButton != null ? viewModelVisibleFollowButton.getValue() : null);
            }
        }
        // Writes come after all reads and reuse the same masks, so each view changes only when its
        // own bit, bit 8 or bit 9 is set; dirty bits 0x40 alone update only the enabled state.
        if ((dirtyFlags & 0x340L) != 0) {
            this.followTextView.setEnabled(viewModelFollowButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // followTextView is written by three independent groups (enabled 0x40, follow state
            // 0x8, visibility 0x80), so a change in followed leaves its enabled state and
            // visibility as they were.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setFollowState(this.followTextView, viewModelFollowedGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.followTextView, viewModelVisibleFollowButtonGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // The placeholder's visibility comes from its own LiveData; nothing here ties it to
            // visibleFollowButton, and both values are applied as given.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.followTextViewPlaceHolderView, viewModelVisibleFollowButtonPlaceHolderGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setInfoType(this.infoView, viewModelInfoTypeGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // Only the works container in slot 5 is bound here; the three thumbnail views receive
            // no values from this binding.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.mboundView5, viewModelVisibleWorksGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setProfileImageUrl(this.profileImageView, viewModelProfileImageUrlGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // Runs only when bit 4, 8 or 9 is set, so a change in profileImageUrl alone does not
            // rewrite the name.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setUserName(this.userNameTextView, viewModelUserNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.infoType
        flag 1 (0x2L): viewModel.visibleWorks
        flag 2 (0x4L): viewModel.visibleFollowButtonPlaceHolder
        flag 3 (0x8L): viewModel.followed
        flag 4 (0x10L): viewModel.userName
        flag 5 (0x20L): viewModel.profileImageUrl
        flag 6 (0x40L): viewModel.followButtonEnabled
        flag 7 (0x80L): viewModel.visibleFollowButton
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
