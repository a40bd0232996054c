/*
 * Two-way data binding between a profile-editing layout and the LiveData properties of an
 * EditProfileViewModel. setViewModel stores the model and marks it dirty, and each LiveData change
 * arrives through onFieldChange, which sets that property's bit in mDirtyFlags. executeBindings
 * takes and clears those bits under the lock, rereads and re-registers only the properties whose
 * bit, or the model or invalidate-all bit, is set, then pushes the values into views. Four inverse
 * listeners, attached on an invalidate-all pass, copy edited text back into the matching
 * MutableLiveData.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.component.FooterAdsView;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;
import app.editprofile.EditProfileViewModel;

public final class ProfileEditBinding extends EditBinding {
    /**
     * Ids of views located by id instead of binding tag, each with its slot in the 26-entry array
     * mapBindings fills; these cover slots 11–25, and only slots 12, 13 and 19 are handed to the
     * superclass.
     */
    public static final SparseIntArray sViewIds;

    static {
        SparseIntArray sViewsWithIds = new SparseIntArray();
        sViewIds = sViewsWithIds;
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.back_image_view, 12);
        sViewsWithIds.put(R.id.save_button, 13);
        sViewsWithIds.put(R.id.scroll_view, 14);
        sViewsWithIds.put(R.id.header_image_container, 15);
        sViewsWithIds.put(R.id.header_setting_image_view, 16);
        sViewsWithIds.put(R.id.header_setting_text_view, 17);
        sViewsWithIds.put(R.id.profile_bottom_spacer, 18);
        sViewsWithIds.put(R.id.profile_border_view, 19);
        sViewsWithIds.put(R.id.barrier, 20);
        sViewsWithIds.put(R.id.nickname_text_view, 21);
        sViewsWithIds.put(R.id.account_text_view, 22);
        sViewsWithIds.put(R.id.bio_text_view, 23);
        sViewsWithIds.put(R.id.website_text_view, 24);
        sViewsWithIds.put(R.id.birthday_text_view, 25);
    }

    // Writes the text of accountEdit back to viewModel.account
    public final androidx.databinding.InverseBindingListener mboundView0androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read when the callback runs, so it is the edited value, not the one last
            // bound.
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
            // viewModel.account != null
            boolean viewModelAccountJavaLangObjectNull = false;
            EditProfileViewModel viewModel = mViewModel;

            // With no model, or a model whose account LiveData is null, the edit is dropped and
            // nothing retries it later.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // read viewModel.account
                viewModelAccount = viewModel.getAccount();

                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {
                    // This setValue makes account notify, which sets bit 0x80 and rebinds
                    // accountEdit with the same text; TextViewBindingAdapter.setText skips text
                    // whose contents already match, which stops the round trip.
                    viewModelAccount.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // Writes the text of bodyEdit back to viewModel.bio
    public final androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same null checks as the account listener: without a model or bio LiveData the typed
            // text is lost.
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(bodyEdit);
            // viewModel.bio != null
            boolean viewModelBioJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBio = null;
            EditProfileViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // read viewModel.bio
                viewModelBio = viewModel.getBio();

                viewModelBioJavaLangObjectNull = (viewModelBio) != (null);
                if (viewModelBioJavaLangObjectNull) {
                    // Setting bio raises bit 0x1 and rebinds bodyEdit with identical text, which
                    // the adapter skips.
                    viewModelBio.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // Writes the text of nameEdit back to viewModel.name
    public final androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // nameEdit is also written by executeBindings under mask 0xc08, so this listener and
            // that write form one two-way pair.
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            EditProfileViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // read viewModel.name
                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {
                    // A null viewModel or name LiveData skips this write without error.
                    viewModelName.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // Writes the text of searchEdit back to viewModel.websiteUrl
    public final androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // searchEdit is bound both ways with websiteUrl: this reads its text, and
            // executeBindings writes it under mask 0xc02.
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWebsiteUrl = null;
            EditProfileViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.websiteUrl != null
            boolean viewModelWebsiteUrlJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // read viewModel.websiteUrl
                viewModelWebsiteUrl = viewModel.getWebsiteUrl();

                viewModelWebsiteUrlJavaLangObjectNull = (viewModelWebsiteUrl) != (null);
                if (viewModelWebsiteUrlJavaLangObjectNull) {
                    // The next notify from websiteUrl raises bit 0x2.
                    viewModelWebsiteUrl.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };

    /* flag mapping
        flag 0 (0x1L): viewModel.bio
        flag 1 (0x2L): viewModel.websiteUrl
        flag 2 (0x4L): viewModel.birthDateError
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): viewModel.infoState
        flag 5 (0x20L): viewModel.headerImageUrl
        flag 6 (0x40L): viewModel.hasBirthDate
        flag 7 (0x80L): viewModel.account
        flag 8 (0x100L): viewModel.saveEnabled
        flag 9 (0x200L): viewModel.profileImageUrl
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): invalidate all
    */
    public long mDirtyFlags = -1L;

    /**
     * Maps 26 slots from root using sViewIds, then hands the array to the private constructor so
     * each slot can be cast there.
     */
    public ProfileEditBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 26, null, sViewIds));
    }

    private ProfileEditBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slot order follows the superclass parameter list; slot 0, the ConstraintLayout, and
        // slots 11, 14–18 and 20–25 are mapped but not kept in fields.
        super(dataBindingComponent, root, (EditText)bindings[4], (FooterAdsView)bindings[10], (ImageView)bindings[12], (EditText)bindings[5], (EditText)bindings[7], (TextView)bindings[8], (DotImageView)bindings[1], (InfoView)bindings[9], (EditText)bindings[3], (View)bindings[19], (DotImageView)bindings[2], (TextView)bindings[13], (EditText)bindings[6]);
        // Tags are cleared only on views found by binding tag; slots 12, 13 and 19 came from
        // sViewIds and keep theirs.
        this.accountEdit.setTag(null);
        this.adsView.setTag(null);
        this.bodyEdit.setTag(null);
        this.captionEdit.setTag(null);
        this.countText.setTag(null);
        this.headerImageView.setTag(null);
        this.infoView.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.nameEdit.setTag(null);
        this.profileImageView.setTag(null);
        this.searchEdit.setTag(null);
        // Storing this binding under R.id.dataBinding lets code holding only the root view get
        // back to it.
        root.setTag(R.id.dataBinding, this);
        // Sets the invalidate-all bit, so the first pass reads all ten properties and attaches the
        // four text watchers.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, whether from a property, the model or invalidate-all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops pending per-property bits, which is harmless
            // because every property mask in executeBindings, 0xc01 through 0xe00, contains 0x800.
            mDirtyFlags = 0x800;
        }
        requestRebind();
    }

    /**
     * localFieldId n maps to bit 1<<n, for example 7 to 0x80 for account. Ids above 9 return
     * false. Cases 2 and 6 expect a androidx.lifecycle.LiveData and the rest a androidx.lifecycle.MutableLiveData. Any other object throws
     * ClassCastException.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // Case numbers must equal the slot indices passed to updateLiveDataRegistration in
        // executeBindings; a LiveData registered in slot n is reported back here with localFieldId
        // n.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBio((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelWebsiteUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelBirthDateError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelInfoState((androidx.lifecycle.MutableLiveData<InfoView.InfoState>) object, fieldId);
            case 5:
                return onChangeViewModelHeaderImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelHasBirthDate((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelSaveEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9:
                return onChangeViewModelProfileImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return result;
    }

    /**
     * Bound LiveData report changes with fieldId 0; any other id returns false and leaves the
     * flags alone. Returning true lets the base class request a rebind.
     */
    private boolean onChangeViewModelBio(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel_bio, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        } 
        return result;
    }

    /**
     * Bit 0x2 makes executeBindings reread websiteUrl and reset searchEdit's text.
     */
    private boolean onChangeViewModelWebsiteUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel_websiteUrl, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        } 
        return result;
    }

    /**
     * Bit 0x4 refreshes only captionEdit, which shows birthDateError.
     */
    private boolean onChangeViewModelBirthDateError(androidx.lifecycle.LiveData<java.lang.String> ViewModel_birthDateError, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        } 
        return result;
    }

    /**
     * Bit 0x8 refreshes only nameEdit's text.
     */
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel_name, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        } 
        return result;
    }

    /**
     * Bit 0x10 reapplies the info state to infoView.
     */
    private boolean onChangeViewModelInfoState(androidx.lifecycle.MutableLiveData<InfoView.InfoState> ViewModel_infoState, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        } 
        return result;
    }

    /**
     * Bit 0x20 reloads headerImageView from the header URL.
     */
    private boolean onChangeViewModelHeaderImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel_headerImageUrl, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        } 
        return result;
    }

    /**
     * Bit 0x40 updates countText visibility from hasBirthDate.
     */
    private boolean onChangeViewModelHasBirthDate(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModel_hasBirthDate, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        } 
        return result;
    }

    /**
     * Bit 0x80 rewrites accountEdit's text.
     */
    private boolean onChangeViewModelAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel_account, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        } 
        return result;
    }

    /**
     * Bit 0x100 drives adsView visibility, the only use of saveEnabled in this binding.
     */
    private boolean onChangeViewModelSaveEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModel_saveEnabled, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        } 
        return result;
    }

    /**
     * Bit 0x200 reloads profileImageView through loadAvatar.
     */
    private boolean onChangeViewModelProfileImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel_profileImageUrl, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        } 
        return result;
    }

    /**
     * Bit 0x400 is in every property mask, so the next pass rereads and re-registers all ten
     * LiveData against the new model; 0x800 stays clear, so the watchers are not reattached. With
     * a null model no getter is read, and passing null to updateLiveDataRegistration drops the old
     * observers.
     */
    @Override
    public final void setViewModel(EditProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // property id of the viewModel variable
        notifyPropertyChanged(3);
        // The rebind is scheduled rather than run here, so several changes before that pass share
        // one executeBindings call.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under one lock means changes arriving during this pass
        // set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditProfileViewModel viewModel = mViewModel;
        java.lang.String ViewModelBioGetD = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWebsiteUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSaveEnabled = null;
        java.lang.Boolean saveEnabledBoolean = null;
        boolean saveEnabledBoolean1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileImageUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccount = null;
        java.lang.String ViewModelBirthDateErrorGetD = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBio = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelBirthDateError = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasBirthDate = null;
        androidx.lifecycle.MutableLiveData<InfoView.InfoState> ViewModelInfoState = null;
        InfoView.InfoState ViewModelInfoStateGetD = null;
        java.lang.String ViewModelWebsiteUrlGetD = null;
        java.lang.String ViewModelProfileImageUrlGetD = null;
        java.lang.Boolean hasBirthDateBoolean1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeaderImageUrl1 = null;
        java.lang.String ViewModelHeaderImageUrlGetD = null;
        java.lang.String ViewModelNameGetD1 = null;
        java.lang.String ViewModelAccountGetD = null;

        // 0xfff covers all twelve bits, so this is false only when nothing is dirty.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Each mask is a property bit plus 0x400 and 0x800. Example: a bio change alone gives
            // dirtyFlags 0x1, so 0x1 & 0xc01 is nonzero and bio is read, while 0x1 & 0xc02 is zero
            // and websiteUrl is skipped.
            if((dirtyFlags & 0xc01L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.bio
                            ViewModelBio = viewModel.getBio();
                        }
                        // Runs even when ViewModelBio is null; null unregisters slot 0, so a
                        // replaced or cleared model stops reporting here.
                        updateLiveDataRegistration(0, ViewModelBio);

                        // getValue can return null before the LiveData is first set; that null is
                        // passed to setText unchanged.
                        if (ViewModelBio != null) {
                            // read viewModel.bio.get()
                            ViewModelBioGetD = ViewModelBio.getValue();
                        }
            }
            if((dirtyFlags & 0xc02L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.websiteUrl
                            ViewModelWebsiteUrl = viewModel.getWebsiteUrl();
                        }
                        // Slot 1 must match case 1 in onFieldChange.
                        updateLiveDataRegistration(1, ViewModelWebsiteUrl);

                        if (ViewModelWebsiteUrl != null) {
                            // read viewModel.websiteUrl.get()
                            ViewModelWebsiteUrlGetD = ViewModelWebsiteUrl.getValue();
                        }
            }
            if((dirtyFlags & 0xc04L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.birthDateError
                            ViewModelBirthDateError = viewModel.getBirthDateError();
                        }
                        // birthDateError is a read-only LiveData, yet it is registered in slot 2
                        // the same way as the mutable ones.
                        updateLiveDataRegistration(2, ViewModelBirthDateError);

                        if (ViewModelBirthDateError != null) {
                            // read viewModel.birthDateError.get()
                            ViewModelBirthDateErrorGetD = ViewModelBirthDateError.getValue();
                        }
            }
            if((dirtyFlags & 0xc08L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.name
                            ViewModelName = viewModel.getName();
                        }
                        updateLiveDataRegistration(3, ViewModelName);

                        if (ViewModelName != null) {
                            // read viewModel.name.get()
                            ViewModelNameGetD1 = ViewModelName.getValue();
                        }
            }
            if((dirtyFlags & 0xc10L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.infoState
                            ViewModelInfoState = viewModel.getInfoState();
                        }
                        // The InfoView.InfoState value read here is handed to setInfoType further
                        // down.
                        updateLiveDataRegistration(4, ViewModelInfoState);

                        if (ViewModelInfoState != null) {
                            // read viewModel.infoState.get()
                            ViewModelInfoStateGetD = ViewModelInfoState.getValue();
                        }
            }
            if((dirtyFlags & 0xc20L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.headerImageUrl
                            ViewModelHeaderImageUrl1 = viewModel.getHeaderImageUrl();
                        }
                        updateLiveDataRegistration(5, ViewModelHeaderImageUrl1);

                        if (ViewModelHeaderImageUrl1 != null) {
                            // read viewModel.headerImageUrl.get()
                            ViewModelHeaderImageUrlGetD = ViewModelHeaderImageUrl1.getValue();
                        }
            }
            if((dirtyFlags & 0xc40L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.hasBirthDate
                            ViewModelHasBirthDate = viewModel.getHasBirthDate();
                        }
                        updateLiveDataRegistration(6, ViewModelHasBirthDate);

                        if (ViewModelHasBirthDate != null) {
                            // read viewModel.hasBirthDate.get()
                            hasBirthDateBoolean1 = ViewModelHasBirthDate.getValue();
                        }
            }
            if((dirtyFlags & 0xc80L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.account
                            ViewModelAccount = viewModel.getAccount();
                        }
                        updateLiveDataRegistration(7, ViewModelAccount);

                        if (ViewModelAccount != null) {
                            // read viewModel.account.get()
                            ViewModelAccountGetD = ViewModelAccount.getValue();
                        }
            }
            // 0xd00 is saveEnabled's 0x100 plus the model and invalidate bits.
            if((dirtyFlags & 0xd00L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.saveEnabled
                            ViewModelSaveEnabled = viewModel.getSaveEnabled();
                        }
                        updateLiveDataRegistration(8, ViewModelSaveEnabled);

                        // safeUnbox below turns a null Boolean, whether from no model or no value,
                        // into false.
                        if (ViewModelSaveEnabled != null) {
                            // read viewModel.saveEnabled.get()
                            saveEnabledBoolean = ViewModelSaveEnabled.getValue();
                        }

                        // read ViewDataBinding.safeUnbox(viewModel.saveEnabled.get())
                        saveEnabledBoolean1 = ViewDataBinding.safeUnbox(saveEnabledBoolean);
            }
            // 0xe00 pairs profileImageUrl's 0x200 with the model and invalidate bits.
            if((dirtyFlags & 0xe00L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.profileImageUrl
                            ViewModelProfileImageUrl = viewModel.getProfileImageUrl();
                        }
                        updateLiveDataRegistration(9, ViewModelProfileImageUrl);

                        if (ViewModelProfileImageUrl != null) {
                            // read viewModel.profileImageUrl.get()
                            ViewModelProfileImageUrlGetD = ViewModelProfileImageUrl.getValue();
                        }
            }
        }
        // View writes reuse the masks of the reads, so a view is updated only from a value
        // computed in this pass; otherwise the null defaults above would overwrite it.
        if ((dirtyFlags & 0xc80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountEdit, ViewModelAccountGetD);
        }
        // Watchers are attached only when invalidate-all is set, which is the first pass after
        // construction or a later invalidateAll, not when the model changes.
        if ((dirtyFlags & 0x800L) != 0) {
            // The adapter replaces any watcher it attached earlier, so repeated invalidation does
            // not stack watchers; the null arguments mean only the inverse listener is called.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountEdit, null, null, null, mboundView0androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bodyEdit, null, null, null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, mboundView6androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // adsView visibility follows saveEnabled, already unboxed to false when null.
            ViewExtensionsKt.setVisibleIf(this.adsView, saveEnabledBoolean1);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyEdit, ViewModelBioGetD);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // captionEdit's text comes from birthDateError.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionEdit, ViewModelBirthDateErrorGetD);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // Unlike the safeUnbox paths, the boxed hasBirthDate value goes to setVisibleIfNotNull
            // as is, null included.
            ViewExtensionsKt.setVisibleIfNotNull(this.countText, hasBirthDateBoolean1);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // The header URL is null when the model or value is missing, and it is passed on
            // unchanged.
            ViewExtensionsKt.loadImageFromUrl(this.headerImageView, ViewModelHeaderImageUrlGetD);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            ViewExtensionsKt.setInfoType(this.infoView, ViewModelInfoStateGetD);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, ViewModelNameGetD1);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            ViewExtensionsKt.loadAvatar(this.profileImageView, ViewModelProfileImageUrlGetD);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // searchEdit receives websiteUrl, the counterpart of
            // mboundView6androidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, ViewModelWebsiteUrlGetD);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; another object type fails the cast with
        // ClassCastException, while null passes and clears the model.
        if (net.garvalor.norlalia.BR.viewModel == variableId) {
            setViewModel((app.editprofile.EditProfileViewModel) variable);
            return true;
        }
        return false;
    }
}
