/*
 * Connects an edit-profile layout to an EditProfileViewModel in both directions. Ten LiveData
 * fields of the view model are read into edit texts, images, an info view and visibility flags,
 * and text typed into four edit texts is written back into the matching MutableLiveData. A single
 * long bit mask, mDirtyFlags, records which inputs changed. setViewModel, invalidateAll and the
 * per-field change callbacks set bits and request a rebind; executeBindings later takes and clears
 * the mask under the object lock, then reads and applies only the groups whose bits are set.
 * LiveData observers are registered by slot numbers 0–9, and onFieldChange maps those same numbers
 * back to mask bits.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.garvalor.norlalia.BR;
import net.garvalor.norlalia.R;

/**
 * Concrete binding for the edit-profile layout; the view fields it fills come from the
 * ActivityEditProfileBinding constructor, and mViewModel is inherited from that class.
 */
public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding  {

    /**
     * Null means this layout has no included layouts whose bindings must be created alongside this
     * one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression; they take slots 11–24, after slots 0–10 used by bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.back_image_view, 12);
        sViewsWithIds.put(R.id.save_button, 13);
        sViewsWithIds.put(R.id.header_image_container, 14);
        sViewsWithIds.put(R.id.header_setting_image_view, 15);
        sViewsWithIds.put(R.id.header_setting_text_view, 16);
        sViewsWithIds.put(R.id.profile_bottom_spacer, 17);
        sViewsWithIds.put(R.id.profile_border_view, 18);
        sViewsWithIds.put(R.id.barrier, 19);
        sViewsWithIds.put(R.id.nickname_text_view, 20);
        sViewsWithIds.put(R.id.account_text_view, 21);
        sViewsWithIds.put(R.id.bio_text_view, 22);
        sViewsWithIds.put(R.id.website_text_view, 23);
        sViewsWithIds.put(R.id.birthday_text_view, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener accountEditTextViewandroidTextAttrChanged = new InverseBindingListener() {
        // Runs from the text watcher installed in executeBindings whenever the account edit text
        // changes, copying the current text into viewModel.getAccount().
        @Override
        public void onChange() {
            // Inverse of viewModel.account.getValue()
            //         is viewModel.getAccount().setValue((java.lang.String) callbackArg_0)
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
            // viewModelAccount != null
            boolean viewModelAccountJavaLangObjectNull = false;
            // viewModel
            net.garvalor.norlalia.ui.me.editprofile.EditProfileViewModel viewModel1 = mViewModel;
            // callbackArg_0
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(accountEditTextView);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // mViewModel is read once into a local, so the whole callback works on one view model
            // even if setViewModel runs in between; a null view model or null LiveData makes the
            // edit a no-op.
            viewModelJavaLangObjectNull = (viewModel1) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAccount = viewModel1.getAccount();

                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {




                    // This setValue fires the observer on slot 7, which sets bit 0x80 and
                    // schedules a rebind that writes the same text back;
                    // TextViewBindingAdapter.setText skips unchanged text, so typing does not
                    // loop.
                    viewModelAccount.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Same as the account listener, but copies bioEditTextView's text into viewModel.getBio(); its
     * write-back goes through slot 0 and bit 0x1.
     */
    private InverseBindingListener bioEditTextViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.bio.getValue()
            //         is viewModel.getBio().setValue((java.lang.String) callbackArg_0)
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBio = null;
            // viewModelBio != null
            boolean viewModelBioJavaLangObjectNull = false;
            // viewModel
            net.garvalor.norlalia.ui.me.editprofile.EditProfileViewModel viewModel1 = mViewModel;
            // callbackArg_0
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(bioEditTextView);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel1) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBio = viewModel1.getBio();

                viewModelBioJavaLangObjectNull = (viewModelBio) != (null);
                if (viewModelBioJavaLangObjectNull) {




                    viewModelBio.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Copies nicknameEditTextView's text into viewModel.getUserName(); the null test is inline
     * here but has the same effect as in the other listeners.
     */
    private InverseBindingListener nicknameEditTextViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.getValue()
            //         is viewModel.getUserName().setValue((java.lang.String) callbackArg_0)
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;

            // viewModel
            net.garvalor.norlalia.ui.me.editprofile.EditProfileViewModel viewModel1 = mViewModel;
            // callbackArg_0
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(nicknameEditTextView);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel1) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserName = viewModel1.getUserName();

                if (viewModelUserName != null) {




                    viewModelUserName.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Copies websiteEditTextView's text into viewModel.getUrl(); the resulting change comes back
     * through slot 1 and bit 0x2.
     */
    private InverseBindingListener websiteEditTextViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.url.getValue()
            //         is viewModel.getUrl().setValue((java.lang.String) callbackArg_0)
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUrl = null;
            // viewModelUrl != null
            boolean viewModelUrlJavaLangObjectNull = false;
            // viewModel
            net.garvalor.norlalia.ui.me.editprofile.EditProfileViewModel viewModel1 = mViewModel;
            // callbackArg_0
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(websiteEditTextView);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel1) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUrl = viewModel1.getUrl();

                viewModelUrlJavaLangObjectNull = (viewModelUrl) != (null);
                if (viewModelUrlJavaLangObjectNull) {




                    viewModelUrl.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root's view tree and fills an array of 25 slots: tagged bound views go
     * to indexes 0–10, and id-only views go to the indexes listed in sViewsWithIds.
     */
    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observer slots, matching cases 0–9 in onFieldChange; each array
        // index passed here must match both the layout's binding tags and sViewsWithIds, or the
        // casts fail or views get swapped.
        super(bindingComponent, root, 10
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (net.garvalor.norlalia.component.FooterAdsView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (net.garvalor.norlalia.component.DotImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (net.garvalor.norlalia.component.InfoView) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[18]
            , (android.widget.Space) bindings[17]
            , (net.garvalor.norlalia.component.DotImageView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[23]
            );
        // The tags mapBindings used to locate bound views are cleared, leaving the tags free for
        // app code.
        this.accountEditTextView.setTag(null);
        this.adsView.setTag(null);
        this.bioEditTextView.setTag(null);
        this.birthdayEditTextView.setTag(null);
        this.deleteBirthdayTextView.setTag(null);
        this.headerImageView.setTag(null);
        this.infoView.setTag(null);
        // The root layout, slot 0, is kept only in this class because the superclass constructor
        // takes no root field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nicknameEditTextView.setTag(null);
        this.profileImageView.setTag(null);
        this.websiteEditTextView.setTag(null);
        // Links the root view to this binding so a later lookup of the binding from that root
        // finds this instance.
        setRootTag(root);
        // Sets bit 11 so the first executeBindings reads every field and also installs the four
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because bit 11 (0x800) appears in every
                // mask executeBindings tests; for example 0x800 & 0xc01 is nonzero, so every group
                // reruns.
                mDirtyFlags = 0x800L;
        }
        // Only schedules the work; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pending pass. There are no included bindings whose pending state
            // would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id this class uses for the viewModel variable, the same id sent to
        // notifyPropertyChanged; any other id returns false, telling the caller the layout has no
        // such variable.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.me.editprofile.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.garvalor.norlalia.ui.me.editprofile.EditProfileViewModel ViewModel) {
        // Every group mask contains bit 10 (0xc01 … 0xc80, 0xd00, 0xe00), so a new view model
        // makes the next pass re-read all ten fields and move every observer. With null, each
        // getter is skipped, the observers are dropped and the views receive null values, or false
        // for ads visibility.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(16);
        // notifyPropertyChanged tells outside observers of this binding about the new view model,
        // while requestRebind schedules this binding's own update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings.
        // Returning true makes the base class schedule a rebind, and an unknown slot returns false
        // and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBio((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBirthDayString((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelInfoViewType((androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type>) object, fieldId);
            case 5 :
                return onChangeViewModelHeaderImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsVisibleDeleteBirthDay((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelVisibleAds((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelProfileImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBio(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBio, int fieldId) {
        // A LiveData change is reported with BR._all; any other field id is ignored and returns
        // false, so no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthDayString(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelBirthDayString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoViewType(androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> ViewModelInfoViewType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeaderImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleDeleteBirthDay(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelIsVisibleDeleteBirthDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibleAds(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibleAds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and zeroing the mask under the lock means a change arriving during
            // this pass sets fresh bits for another pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBioGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBio = null;
        java.lang.String viewModelUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUrl = null;
        java.lang.String viewModelBirthDayStringGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelBirthDayString = null;
        java.lang.String viewModelUserNameGetValue = null;
        net.garvalor.norlalia.component.InfoView.Type infoViewModelInfoViewTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> viewModelInfoViewType = null;
        java.lang.String viewModelHeaderImageUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeaderImageUrl = null;
        java.lang.String viewModelAccountGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelIsVisibleDeleteBirthDay = null;
        java.lang.Boolean viewModelIsVisibleDeleteBirthDayGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisibleAds = null;
        // The view model is read once so every group in this pass uses the same instance.
        net.garvalor.norlalia.ui.me.editprofile.EditProfileViewModel viewModel = mViewModel;
        java.lang.String viewModelUserNameGetValue1 = null;
        net.garvalor.norlalia.component.InfoView.Type infoViewModelInfoViewTypeGetValue1 = null;
        java.lang.String viewModelBirthDayStringGetValue1 = null;
        java.lang.String viewModelBioGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileImageUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;
        java.lang.String viewModelProfileImageUrlGetValue = null;
        java.lang.String viewModelUrlGetValue1 = null;
        java.lang.Boolean viewModelVisibleAdsGetValue1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleAdsGetValue = false;

        // 0xfff covers all twelve flags; with no bit set, the read phase is skipped and every
        // apply check below also fails.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each read group fires on its own bit, bit 10 or bit 11. For example, a bio change
            // sets 0x1: 0x1 & 0xc01 is nonzero, so bio is re-read, while 0x1 & 0xc02 is zero, so
            // url is left alone.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bio
                        viewModelBio = viewModel.getBio();
                    }
                    // This runs even when the view model is null, so the observer on a previous
                    // bio LiveData is dropped; slot 0 is what routes later changes to
                    // onChangeViewModelBio.
                    updateLiveDataRegistration(0, viewModelBio);


                    if (viewModelBio != null) {
                        // read viewModel.bio.getValue()
                        viewModelBioGetValue1 = viewModelBio.getValue();
                    }
                    // read viewModel.bio.getValue()
                    viewModelBioGetValue = viewModelBioGetValue1;
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.url
                        viewModelUrl = viewModel.getUrl();
                    }
                    // Slot 1 and bit 0x2 are the url pair; the same pattern repeats for slots 2–9
                    // with bits 0x4 through 0x200.
                    updateLiveDataRegistration(1, viewModelUrl);


                    if (viewModelUrl != null) {
                        // read viewModel.url.getValue()
                        viewModelUrlGetValue1 = viewModelUrl.getValue();
                    }
                    // read viewModel.url.getValue()
                    viewModelUrlGetValue = viewModelUrlGetValue1;
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.birthDayString
                        viewModelBirthDayString = viewModel.getBirthDayString();
                    }
                    // birthDayString is a MediatorLiveData, but it is observed and read the same
                    // way as the MutableLiveData fields.
                    updateLiveDataRegistration(2, viewModelBirthDayString);


                    if (viewModelBirthDayString != null) {
                        // read viewModel.birthDayString.getValue()
                        viewModelBirthDayStringGetValue1 = viewModelBirthDayString.getValue();
                    }
                    // read viewModel.birthDayString.getValue()
                    viewModelBirthDayStringGetValue = viewModelBirthDayStringGetValue1;
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                    updateLiveDataRegistration(3, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.userName.getValue()
                        viewModelUserNameGetValue1 = viewModelUserName.getValue();
                    }
                    // read viewModel.userName.getValue()
                    viewModelUserNameGetValue = viewModelUserNameGetValue1;
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoViewType
                        viewModelInfoViewType = viewModel.getInfoViewType();
                    }
                    updateLiveDataRegistration(4, viewModelInfoViewType);


                    if (viewModelInfoViewType != null) {
                        // read viewModel.infoViewType.getValue()
                        infoViewModelInfoViewTypeGetValue1 = viewModelInfoViewType.getValue();
                    }
                    // read viewModel.infoViewType.getValue()
                    infoViewModelInfoViewTypeGetValue = infoViewModelInfoViewTypeGetValue1;
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerImageUrl
                        viewModelHeaderImageUrl = viewModel.getHeaderImageUrl();
                    }
                    updateLiveDataRegistration(5, viewModelHeaderImageUrl);


                    if (viewModelHeaderImageUrl != null) {
                        // read viewModel.headerImageUrl.getValue()
                        viewModelHeaderImageUrlGetValue = viewModelHeaderImageUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVisibleDeleteBirthDay
                        viewModelIsVisibleDeleteBirthDay = viewModel.isVisibleDeleteBirthDay();
                    }
                    updateLiveDataRegistration(6, viewModelIsVisibleDeleteBirthDay);


                    if (viewModelIsVisibleDeleteBirthDay != null) {
                        // read viewModel.isVisibleDeleteBirthDay.getValue()
                        viewModelIsVisibleDeleteBirthDayGetValue = viewModelIsVisibleDeleteBirthDay.getValue();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.getAccount();
                    }
                    updateLiveDataRegistration(7, viewModelAccount);


                    if (viewModelAccount != null) {
                        // read viewModel.account.getValue()
                        viewModelAccountGetValue = viewModelAccount.getValue();
                    }
            }
            // 0xd00 is bits 8, 10 and 11: the visibleAds flag, a view model change, or a full
            // invalidation.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibleAds
                        viewModelVisibleAds = viewModel.getVisibleAds();
                    }
                    updateLiveDataRegistration(8, viewModelVisibleAds);


                    if (viewModelVisibleAds != null) {
                        // read viewModel.visibleAds.getValue()
                        viewModelVisibleAdsGetValue1 = viewModelVisibleAds.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visibleAds.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleAdsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleAdsGetValue1);
            }
            // 0xe00 is bits 9, 10 and 11, so only a profile image change, a new view model or a
            // full invalidation re-reads the profile image URL.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileImageUrl
                        viewModelProfileImageUrl = viewModel.getProfileImageUrl();
                    }
                    updateLiveDataRegistration(9, viewModelProfileImageUrl);


                    if (viewModelProfileImageUrl != null) {
                        // read viewModel.profileImageUrl.getValue()
                        viewModelProfileImageUrlGetValue = viewModelProfileImageUrl.getValue();
                    }
            }
        }
        // Each apply check uses the same mask as its read group, so a local is used only in a pass
        // where it was freshly filled; otherwise that view is left untouched.
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountEditTextView, viewModelAccountGetValue);
        }
        // The watchers are installed only on full invalidation (bit 11), not when the view model
        // changes, because each listener reads mViewModel at the moment it fires.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountEditTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountEditTextViewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bioEditTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bioEditTextViewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nicknameEditTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nicknameEditTextViewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.websiteEditTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, websiteEditTextViewandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // The unboxed primitive is passed here, unlike the Boolean object given to setVisible
            // for the delete-birthday view.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.adsView, androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleAdsGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bioEditTextView, viewModelBioGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthdayEditTextView, viewModelBirthDayStringGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // The Boolean from isVisibleDeleteBirthDay is passed unboxed as read, so it can be
            // null when the view model or its value is null.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.deleteBirthdayTextView, viewModelIsVisibleDeleteBirthDayGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setHeaderImageUrl(this.headerImageView, viewModelHeaderImageUrlGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setInfoType(this.infoView, infoViewModelInfoViewTypeGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameEditTextView, viewModelUserNameGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // The profile image URL may be null under the same conditions as the other fields; the
            // value is passed on as read.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setProfileImageUrl(this.profileImageView, viewModelProfileImageUrlGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.websiteEditTextView, viewModelUrlGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bio
        flag 1 (0x2L): viewModel.url
        flag 2 (0x4L): viewModel.birthDayString
        flag 3 (0x8L): viewModel.userName
        flag 4 (0x10L): viewModel.infoViewType
        flag 5 (0x20L): viewModel.headerImageUrl
        flag 6 (0x40L): viewModel.isVisibleDeleteBirthDay
        flag 7 (0x80L): viewModel.account
        flag 8 (0x100L): viewModel.visibleAds
        flag 9 (0x200L): viewModel.profileImageUrl
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
