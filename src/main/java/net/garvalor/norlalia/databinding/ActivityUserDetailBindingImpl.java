/*
 * Binds the user detail screen's views to a UserDetailViewModel whose 32 observable properties are
 * MutableLiveData values, and keeps the views current as those values change. The constructor
 * finds the views with mapBindings, clears their binding tags and calls invalidateAll. From then
 * on, setViewModel and the LiveData observers only set bits in mDirtyFlags and request a rebind,
 * and executeBindings later consumes the bits. Bits 0–31 each belong to one property and share its
 * number with an observer slot, bit 32 marks a new view model and bit 33 a full refresh. Every
 * read block in executeBindings and the view update that uses its value test the same mask, so a
 * pass touches only views whose inputs changed.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.garvalor.norlalia.R;

/**
 * The view fields assigned through the super call, and mViewModel, live in
 * ActivityUserDetailBinding. This class adds the private mboundView fields for views that have no
 * id, plus the dirty-flag bookkeeping that decides which views each binding pass updates.
 */
public class ActivityUserDetailBindingImpl extends ActivityUserDetailBinding  {

    /**
     * Null tells mapBindings that this root has no included layouts whose bindings it would have
     * to create as well.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its slot in the bindings array, for views that mapBindings finds
     * by id rather than by binding tag. The slots used here run from 30 to 45, above the tagged
     * views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Left null on purpose of the static initializer: the shared IncludedLayouts reference is
        // passed straight to mapBindings.
        sIncludes = null;
        // Filled once per class load and shared by every instance, since the slot layout is the
        // same for each inflation of this layout.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id app_bar_layout lands in bindings[30], and the private
        // constructor casts that slot to AppBarLayout. The slot numbers here must agree with those
        // casts.
        sViewsWithIds.put(R.id.app_bar_layout, 30);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 31);
        sViewsWithIds.put(R.id.profile_container, 32);
        sViewsWithIds.put(R.id.button_container, 33);
        sViewsWithIds.put(R.id.followed_container_view, 34);
        sViewsWithIds.put(R.id.followed_text_view, 35);
        sViewsWithIds.put(R.id.follower_container_view, 36);
        sViewsWithIds.put(R.id.follower_text_view, 37);
        sViewsWithIds.put(R.id.date_container, 38);
        // The toolbar goes to slot 39, which the private constructor casts to
        // androidx.appcompat.widget.Toolbar.
        sViewsWithIds.put(R.id.toolbar, 39);
        sViewsWithIds.put(R.id.toolbar_container, 40);
        sViewsWithIds.put(R.id.back_image_view, 41);
        sViewsWithIds.put(R.id.share_image_view, 42);
        sViewsWithIds.put(R.id.other_image_view, 43);
        sViewsWithIds.put(R.id.tab_layout, 44);
        // view_pager takes slot 45, the highest index, which is why mapBindings is asked for an
        // array of 46 entries.
        sViewsWithIds.put(R.id.view_pager, 45);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A plain View with no id, found by its tag. It is shown or hidden together with
     * buttonPlaceholder and followedPlaceholder whenever isVisiblePlaceholder changes (bit 30).
     */
    @NonNull
    private final android.view.View mboundView14;
    /**
     * Only its visibility is bound, from isVisibleBirthDate (bit 29). It has no text binding.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * Takes both the isVisibleBirthDate visibility (bit 29) and the birthdayText string (bit 11).
     * Each is applied in its own block, so either can change without redoing the other.
     */
    @NonNull
    private final android.widget.TextView mboundView22;
    /**
     * Shows createdAtText, refreshed only when bit 24 or bit 32 or bit 33 is set.
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * Shows viewRequestText, tied to bit 16.
     */
    @NonNull
    private final android.widget.TextView mboundView26;
    /**
     * Shows the account string, tied to bit 25. Its container's visibility is bound separately
     * through accountContainer.
     */
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Entry point used with an already inflated root. It does the view lookup once and hands the
     * resulting array to the private constructor.
     */
    public ActivityUserDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree a single time. It fills slots 0–29 from the
        // views' binding tags and slots 30–45 from sViewsWithIds, leaving any slot it cannot match
        // as null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the lookup array and distributes its slots to typed fields. If the layout's view at
     * some slot has a different class than the cast expects, construction fails with a
     * ClassCastException.
     */
    private ActivityUserDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 32 is the number of observable local fields the base class reserves. It must match
        // the observer slots 0–31 used by updateLiveDataRegistration and onFieldChange, so adding
        // a LiveData binding needs a new slot, a new case and a new dirty bit.
        super(bindingComponent, root, 32
            , (android.widget.LinearLayout) bindings[8]
            , (net.garvalor.norlalia.component.FooterAdsView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (com.google.android.material.appbar.AppBarLayout) bindings[30]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.FrameLayout) bindings[33]
            , (android.view.View) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[37]
            , (net.garvalor.norlalia.component.DotImageView) bindings[16]
            , (net.garvalor.norlalia.component.DotImageView) bindings[17]
            , (net.garvalor.norlalia.component.DotImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (net.garvalor.norlalia.component.DotImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[43]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (net.garvalor.norlalia.component.DotImageView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[42]
            , (com.google.android.material.tabs.TabLayout) bindings[44]
            , (androidx.appcompat.widget.Toolbar) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (net.garvalor.norlalia.component.UserNameView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[45]
            );
        // The tags cleared from here on were only needed so mapBindings could locate these views.
        // Clearing them hands the views' tags back to ordinary use. Views found by id, slots
        // 30–45, were never tagged and are not touched.
        this.accountContainer.setTag(null);
        this.adsView.setTag(null);
        this.anniversaryBalloonImageView.setTag(null);
        this.buttonPlaceholder.setTag(null);
        this.editProfileTextView.setTag(null);
        this.followTextView.setTag(null);
        this.followedCountTextView.setTag(null);
        this.followedPlaceholder.setTag(null);
        this.followerCountTextView.setTag(null);
        this.followingFirstUserImageView.setTag(null);
        this.followingSecondUserImageView.setTag(null);
        this.followingThirdUserImageView.setTag(null);
        this.followingUsersInfoContainer.setTag(null);
        this.followingUsersInfoTextView.setTag(null);
        this.headerImageView.setTag(null);
        this.isFollowerText.setTag(null);
        // Slot 0 is the layout root. Like the other id-less views it is kept in a private field
        // and its tag is cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 14 is cast to a bare View, matching the plain placeholder view driven by
        // isVisiblePlaceholder.
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        // Slots 21, 22 and 23 are the three id-less TextViews of the date area: two depend on
        // isVisibleBirthDate, and slot 23 shows createdAtText.
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        // Slot 26 shows viewRequestText.
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        // Slot 9 shows the account text.
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.profileBackgroundView.setTag(null);
        this.profileImageView.setTag(null);
        this.profileTextView.setTag(null);
        this.sendRequestContainer.setTag(null);
        this.toolbarUserNameTextView.setTag(null);
        this.urlTextView.setTag(null);
        this.userNameText.setTag(null);
        // Stores this binding in the root view's tag so the data binding library can later return
        // this same binding object for that root view.
        setRootTag(root);
        // Called last, once every field is assigned, so the first binding pass can reach all
        // views. It also replaces the all-ones initial value of mDirtyFlags with bit 33 alone,
        // which still selects every block in executeBindings.
        invalidateAll();
    }

    /**
     * Forces a complete refresh. The flags are overwritten rather than OR-ed because bit 33
     * (0x200000000) is part of every mask in executeBindings. This is also the only bit that
     * applies the border background on profileBackgroundView, so invalidateAll is the one path
     * that sets it.
     */
    @Override
    public void invalidateAll() {
        // The same monitor guards every write of mDirtyFlags: in the change handlers, in
        // setViewModel and in executeBindings' snapshot. Bits set from other threads are therefore
        // never lost between a read and a clear.
        synchronized(this) {
                mDirtyFlags = 0x200000000L;
        }
        // requestRebind schedules executeBindings for later instead of binding synchronously.
        // Several invalidations before that pass are merged into one pass.
        requestRebind();
    }

    /**
     * Reports whether a binding pass is still owed. No included bindings are consulted, since
     * sIncludes is null.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still shows a stale value. executeBindings resets the
            // flags to zero at its start, so this turns false as soon as a pass begins.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used when variables are set by numeric id. Only id 16 is accepted, the same
     * id that setViewModel passes to notifyPropertyChanged. The cast throws ClassCastException if
     * id 16 arrives with an object that is not a UserDetailViewModel.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.user.detail.UserDetailViewModel) variable);
        }
        else {
            // A false result tells the caller this layout has no variable with that id, and
            // nothing is stored or invalidated.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. With a null model, every read block passes null to updateLiveDataRegistration,
     * which drops the old observers. Boolean values then unbox to false, while strings and boxed
     * Booleans reach the views as null.
     */
    public void setViewModel(@Nullable net.garvalor.norlalia.ui.user.detail.UserDetailViewModel ViewModel) {
        // Assigned before the dirty bit is set and the rebind requested, so the pass triggered
        // below reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 32 (0x100000000) is in every read mask. After a model swap, all 32 LiveData
            // properties are therefore fetched again from the new model and their observers
            // re-registered. Example: dirty 0x100000000 AND 0x300200000 is nonzero, so
            // followerCount is reread.
            mDirtyFlags |= 0x100000000L;
        }
        // Lets listeners that observe this binding as an observable object learn that its property
        // 16 changed.
        notifyPropertyChanged(16);
        // Schedules the pass that applies the new model's values. Calling setViewModel several
        // times before that pass binds only the last model.
        super.requestRebind();
    }

    /**
     * The library calls this when a LiveData registered under localFieldId reports a change. The
     * method marks that property's bit, and a true result makes the library schedule a rebind.
     * Only the changed property's views are later updated.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number equals both the observer slot given to updateLiveDataRegistration and
        // the dirty bit position. Example: case 21 is followerCount, which sets 0x200000 and
        // updates only followerCountTextView on the next pass.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditProfileTextViewVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFollowingSecondUserVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelFollowingFirstUserVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAccountVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelAdsVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelFollower((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsVisibleRequestBox((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelFollowingThirdUserImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelFollowingFirstUserImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelBirthdayText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelFollowingUsersInfoText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelFollowTextViewVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelProfileImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelUrlTextViewVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelViewRequestText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelBioTextViewVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelBio((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelFollowed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeViewModelFollowedCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelFollowerCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelAnniversaryBalloonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeViewModelHeaderImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeViewModelCreatedAtText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeViewModelAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeViewModelFollowingSecondUserImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeViewModelFollowingThirdUserVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 28 :
                return onChangeViewModelFollowButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 29 :
                return onChangeViewModelIsVisibleBirthDate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 30 :
                return onChangeViewModelIsVisiblePlaceholder((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 31 :
                return onChangeViewModelFollowingUsersInfoVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Slots outside 0–31 are not registered by this binding. Returning false asks for no
        // rebind.
        return false;
    }
    /**
     * LiveData observers report changes with field id 0, the whole-object id, so any other field
     * id is ignored. Bit 0 (0x1) gates the read of editProfileTextViewVisibility and the
     * setVisibilityFlag call on editProfileTextView.
     */
    private boolean onChangeViewModelEditProfileTextViewVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEditProfileTextViewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) feeds setVisible on followingSecondUserImageView. The value stays a boxed
     * Boolean, so a null LiveData value is passed on as null.
     */
    private boolean onChangeViewModelFollowingSecondUserVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFollowingSecondUserVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) controls only the visibility of followingFirstUserImageView. Its image URL is
     * tracked separately by bit 10.
     */
    private boolean onChangeViewModelFollowingFirstUserVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFollowingFirstUserVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) refreshes the text of urlTextView. The visibility of that view follows bit 15
     * instead.
     */
    private boolean onChangeViewModelUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) drives setVisibilityFlag on accountContainer, while the account text itself is
     * bit 25.
     */
    private boolean onChangeViewModelAccountVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAccountVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) shows or hides adsView through setVisibilityFlag.
     */
    private boolean onChangeViewModelAdsVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAdsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) updates two views from one value: setUserName on toolbarUserNameTextView and
     * plain text on userNameText.
     */
    private boolean onChangeViewModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) drives the visibility of isFollowerText. The unboxed value turns a null
     * LiveData value into false.
     */
    private boolean onChangeViewModelFollower(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFollower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) shows or hides sendRequestContainer. The LiveData here is fetched with
     * isVisibleRequestBox() rather than a get-prefixed getter.
     */
    private boolean onChangeViewModelIsVisibleRequestBox(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleRequestBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) reloads the image of followingThirdUserImageView through setProfileImageUrl.
     */
    private boolean onChangeViewModelFollowingThirdUserImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFollowingThirdUserImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) reloads the image of followingFirstUserImageView.
     */
    private boolean onChangeViewModelFollowingFirstUserImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFollowingFirstUserImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) sets the text of mboundView22, whose visibility is bit 29.
     */
    private boolean onChangeViewModelBirthdayText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBirthdayText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) sets the text of followingUsersInfoTextView. Its container's visibility is
     * bit 31.
     */
    private boolean onChangeViewModelFollowingUsersInfoText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFollowingUsersInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) is one of three inputs of followTextView. It controls visibility; bit 19
     * sets the follow state and bit 28 enables the view.
     */
    private boolean onChangeViewModelFollowTextViewVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFollowTextViewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) reloads profileImageView through setProfileImageUrl.
     */
    private boolean onChangeViewModelProfileImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 (0x8000) drives the visibility of urlTextView, separately from its text (bit 3).
     */
    private boolean onChangeViewModelUrlTextViewVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUrlTextViewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) sets the text of mboundView26. The slot number is the same as the variable
     * id 16 only by coincidence of numbering: the two are separate id spaces.
     */
    private boolean onChangeViewModelViewRequestText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelViewRequestText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 (0x20000) controls the visibility of profileTextView, whose text comes from bit 18.
     */
    private boolean onChangeViewModelBioTextViewVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBioTextViewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 (0x40000) sets the bio text on profileTextView.
     */
    private boolean onChangeViewModelBio(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 (0x80000) calls setFollowState on followTextView with the unboxed followed value.
     */
    private boolean onChangeViewModelFollowed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFollowed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 (0x100000) sets followedCountTextView. The count arrives already as a String, so the
     * binding does no number formatting.
     */
    private boolean onChangeViewModelFollowedCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFollowedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 (0x200000) sets followerCountTextView.
     */
    private boolean onChangeViewModelFollowerCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFollowerCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 (0x400000) shows or hides anniversaryBalloonImageView.
     */
    private boolean onChangeViewModelAnniversaryBalloonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAnniversaryBalloonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 (0x800000) reloads headerImageView through setHeaderImageUrl.
     */
    private boolean onChangeViewModelHeaderImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeaderImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 (0x1000000) sets the text of mboundView23.
     */
    private boolean onChangeViewModelCreatedAtText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCreatedAtText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 (0x2000000) sets the text of mboundView9.
     */
    private boolean onChangeViewModelAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 26 (0x4000000) reloads the image of followingSecondUserImageView. Its visibility follows
     * bit 1.
     */
    private boolean onChangeViewModelFollowingSecondUserImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFollowingSecondUserImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 27 (0x8000000) sets the visibility of followingThirdUserImageView with a boxed Boolean
     * that may be null.
     */
    private boolean onChangeViewModelFollowingThirdUserVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFollowingThirdUserVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28 (0x10000000) enables or disables followTextView.
     */
    private boolean onChangeViewModelFollowButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFollowButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 29 (0x20000000) shows or hides both mboundView21 and mboundView22 from one value.
     */
    private boolean onChangeViewModelIsVisibleBirthDate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleBirthDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 30 (0x40000000) sets the visibility of three views at once: buttonPlaceholder,
     * followedPlaceholder and mboundView14.
     */
    private boolean onChangeViewModelIsVisiblePlaceholder(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisiblePlaceholder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 31 (0x80000000) is the highest property bit. Bits 32 and 33 above it belong to the view
     * model and the full refresh, so the flags need a long rather than an int.
     */
    private boolean onChangeViewModelFollowingUsersInfoVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFollowingUsersInfoVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass in two phases. The first reads the LiveData values selected by the
     * dirty bits and re-registers their observers. The second applies those values to the views. A
     * value is applied only under the same mask that read it.
     */
    @Override
    protected void executeBindings() {
        // Starts at zero so the lock can be released before any LiveData is read or any view is
        // touched.
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock. A LiveData change arriving while this
        // pass runs sets a fresh bit and causes another pass instead of being erased unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so a setViewModel call during this pass cannot mix
        // two models' values. That call also sets bit 32 for the next pass.
        net.garvalor.norlalia.ui.user.detail.UserDetailViewModel viewModel = mViewModel;
        // Locals start at false or null and keep that value when their block is skipped. This is
        // harmless because each local reaches a view only under the same mask that assigned it.
        boolean viewModelEditProfileTextViewVisibilityGetValue = false;
        // Values passed to setVisible stay boxed and may be null. Values for setVisibilityFlag,
        // setEnabled and setFollowState are unboxed with safeUnbox, which turns null into false.
        java.lang.Boolean viewModelFollowingSecondUserVisibilityGetValue = null;
        java.lang.Boolean viewModelFollowingFirstUserVisibilityGetValue = null;
        java.lang.String viewModelUrlGetValue = null;
        boolean viewModelAccountVisibilityGetValue = false;
        boolean viewModelAdsVisibilityGetValue = false;
        java.lang.String viewModelUserNameGetValue = null;
        boolean viewModelFollowerGetValue = false;
        boolean viewModelIsVisibleRequestBoxGetValue = false;
        java.lang.String viewModelFollowingThirdUserImageUrlGetValue = null;
        java.lang.String viewModelFollowingFirstUserImageUrlGetValue = null;
        java.lang.String viewModelBirthdayTextGetValue = null;
        java.lang.String viewModelFollowingUsersInfoTextGetValue = null;
        boolean viewModelFollowTextViewVisibilityGetValue = false;
        java.lang.String viewModelProfileImageUrlGetValue = null;
        boolean viewModelUrlTextViewVisibilityGetValue = false;
        java.lang.String viewModelViewRequestTextGetValue = null;
        boolean viewModelBioTextViewVisibilityGetValue = false;
        java.lang.String viewModelBioGetValue = null;
        boolean viewModelFollowedGetValue = false;
        java.lang.String viewModelFollowedCountGetValue = null;
        java.lang.String viewModelFollowerCountGetValue = null;
        boolean viewModelAnniversaryBalloonVisibilityGetValue = false;
        java.lang.String viewModelHeaderImageUrlGetValue = null;
        java.lang.String viewModelCreatedAtTextGetValue = null;
        java.lang.String viewModelAccountGetValue = null;
        java.lang.String viewModelFollowingSecondUserImageUrlGetValue = null;
        java.lang.Boolean viewModelFollowingThirdUserVisibilityGetValue = null;
        boolean viewModelFollowButtonEnabledGetValue = false;
        java.lang.Boolean viewModelIsVisibleBirthDateGetValue = null;
        java.lang.Boolean viewModelIsVisiblePlaceholderGetValue = null;
        boolean viewModelFollowingUsersInfoVisibilityGetValue = false;

        // 0x3ffffffffL covers bits 0 through 33. Any pending bit, including bit 33 alone after
        // invalidateAll, enters the read phase.
        if ((dirtyFlags & 0x3ffffffffL) != 0) {

                // 0x300000001 combines bit 0 with bits 32 and 33. This block runs when its own
                // LiveData changed, when the model was replaced or when everything was
                // invalidated. Example: dirty 0x1 AND 0x300000001 equals 0x1, so the block runs.
                if ((dirtyFlags & 0x300000001L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEditProfileTextViewVisibility = null;
                        // With a null model the LiveData stays null, so the registration below
                        // removes the observer and the value unboxes to false.
                        if (viewModel != null) {
                            // read viewModel.editProfileTextViewVisibility
                            viewModelEditProfileTextViewVisibility = viewModel.getEditProfileTextViewVisibility();
                        }
                        // Moves observer slot 0 onto the current LiveData, or clears it on null,
                        // so that later emissions reach onFieldChange case 0. This must run on
                        // every model change, which is why bit 32 is in the mask.
                        updateLiveDataRegistration(0, viewModelEditProfileTextViewVisibility);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editProfileTextViewVisibility.getValue())
                        viewModelEditProfileTextViewVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditProfileTextViewVisibility != null ? viewModelEditProfileTextViewVisibility.getValue() : null);
                }
                // Only followingSecondUserVisibility is read here. The same bits also select the
                // apply block on followingSecondUserImageView further down.
                if ((dirtyFlags & 0x300000002L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFollowingSecondUserVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.followingSecondUserVisibility
                            viewModelFollowingSecondUserVisibility = viewModel.getFollowingSecondUserVisibility();
                        }
                        updateLiveDataRegistration(1, viewModelFollowingSecondUserVisibility);

                        // The null check keeps the boxed value null when there is no model or no
                        // LiveData, instead of calling getValue on null.
                        if (viewModelFollowingSecondUserVisibility != null) {
                            // read viewModel.followingSecondUserVisibility.getValue()
                            viewModelFollowingSecondUserVisibilityGetValue = viewModelFollowingSecondUserVisibility.getValue();
                        }
                }
                // Bit 2's read block. Its result is used by a single setVisible call.
                if ((dirtyFlags & 0x300000004L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFollowingFirstUserVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.followingFirstUserVisibility
                            viewModelFollowingFirstUserVisibility = viewModel.getFollowingFirstUserVisibility();
                        }
                        updateLiveDataRegistration(2, viewModelFollowingFirstUserVisibility);

                        if (viewModelFollowingFirstUserVisibility != null) {
                            // read viewModel.followingFirstUserVisibility.getValue()
                            viewModelFollowingFirstUserVisibilityGetValue = viewModelFollowingFirstUserVisibility.getValue();
                        }
                }
                // Reads the URL string for urlTextView. A null value is passed to setText
                // unchanged.
                if ((dirtyFlags & 0x300000008L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUrl = null;
                        if (viewModel != null) {
                            // read viewModel.url
                            viewModelUrl = viewModel.getUrl();
                        }
                        updateLiveDataRegistration(3, viewModelUrl);

                        if (viewModelUrl != null) {
                            // read viewModel.url.getValue()
                            viewModelUrlGetValue = viewModelUrl.getValue();
                        }
                }
                // Reads the account container visibility. An unset LiveData value becomes false
                // through safeUnbox.
                if ((dirtyFlags & 0x300000010L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAccountVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.accountVisibility
                            viewModelAccountVisibility = viewModel.getAccountVisibility();
                        }
                        updateLiveDataRegistration(4, viewModelAccountVisibility);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.accountVisibility.getValue())
                        viewModelAccountVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAccountVisibility != null ? viewModelAccountVisibility.getValue() : null);
                }
                // Reads adsView's visibility under slot 5.
                if ((dirtyFlags & 0x300000020L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAdsVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.adsVisibility
                            viewModelAdsVisibility = viewModel.getAdsVisibility();
                        }
                        updateLiveDataRegistration(5, viewModelAdsVisibility);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.adsVisibility.getValue())
                        viewModelAdsVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAdsVisibility != null ? viewModelAdsVisibility.getValue() : null);
                }
                // The userName string read here is shared by two apply calls, so both views always
                // show the same value from one read.
                if ((dirtyFlags & 0x300000040L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;
                        if (viewModel != null) {
                            // read viewModel.userName
                            viewModelUserName = viewModel.getUserName();
                        }
                        updateLiveDataRegistration(6, viewModelUserName);

                        if (viewModelUserName != null) {
                            // read viewModel.userName.getValue()
                            viewModelUserNameGetValue = viewModelUserName.getValue();
                        }
                }
                // Reads the follower flag for isFollowerText.
                if ((dirtyFlags & 0x300000080L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFollower = null;
                        if (viewModel != null) {
                            // read viewModel.follower
                            viewModelFollower = viewModel.getFollower();
                        }
                        updateLiveDataRegistration(7, viewModelFollower);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.follower.getValue())
                        viewModelFollowerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFollower != null ? viewModelFollower.getValue() : null);
                }
                // Reads the request box flag. Slot 8 registers the LiveData returned by
                // isVisibleRequestBox().
                if ((dirtyFlags & 0x300000100L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleRequestBox = null;
                        if (viewModel != null) {
                            // read viewModel.isVisibleRequestBox
                            viewModelIsVisibleRequestBox = viewModel.isVisibleRequestBox();
                        }
                        updateLiveDataRegistration(8, viewModelIsVisibleRequestBox);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVisibleRequestBox.getValue())
                        viewModelIsVisibleRequestBoxGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleRequestBox != null ? viewModelIsVisibleRequestBox.getValue() : null);
                }
                // Reads the third following user's image URL under slot 9.
                if ((dirtyFlags & 0x300000200L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFollowingThirdUserImageUrl = null;
                        if (viewModel != null) {
                            // read viewModel.followingThirdUserImageUrl
                            viewModelFollowingThirdUserImageUrl = viewModel.getFollowingThirdUserImageUrl();
                        }
                        updateLiveDataRegistration(9, viewModelFollowingThirdUserImageUrl);

                        if (viewModelFollowingThirdUserImageUrl != null) {
                            // read viewModel.followingThirdUserImageUrl.getValue()
                            viewModelFollowingThirdUserImageUrlGetValue = viewModelFollowingThirdUserImageUrl.getValue();
                        }
                }
                // Reads the first following user's image URL under slot 10.
                if ((dirtyFlags & 0x300000400L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFollowingFirstUserImageUrl = null;
                        if (viewModel != null) {
                            // read viewModel.followingFirstUserImageUrl
                            viewModelFollowingFirstUserImageUrl = viewModel.getFollowingFirstUserImageUrl();
                        }
                        updateLiveDataRegistration(10, viewModelFollowingFirstUserImageUrl);

                        if (viewModelFollowingFirstUserImageUrl != null) {
                            // read viewModel.followingFirstUserImageUrl.getValue()
                            viewModelFollowingFirstUserImageUrlGetValue = viewModelFollowingFirstUserImageUrl.getValue();
                        }
                }
                // Reads birthdayText for mboundView22. Its visibility is read separately under
                // slot 29.
                if ((dirtyFlags & 0x300000800L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBirthdayText = null;
                        if (viewModel != null) {
                            // read viewModel.birthdayText
                            viewModelBirthdayText = viewModel.getBirthdayText();
                        }
                        updateLiveDataRegistration(11, viewModelBirthdayText);

                        if (viewModelBirthdayText != null) {
                            // read viewModel.birthdayText.getValue()
                            viewModelBirthdayTextGetValue = viewModelBirthdayText.getValue();
                        }
                }
                // Reads followingUsersInfoText under slot 12.
                if ((dirtyFlags & 0x300001000L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFollowingUsersInfoText = null;
                        if (viewModel != null) {
                            // read viewModel.followingUsersInfoText
                            viewModelFollowingUsersInfoText = viewModel.getFollowingUsersInfoText();
                        }
                        updateLiveDataRegistration(12, viewModelFollowingUsersInfoText);

                        if (viewModelFollowingUsersInfoText != null) {
                            // read viewModel.followingUsersInfoText.getValue()
                            viewModelFollowingUsersInfoTextGetValue = viewModelFollowingUsersInfoText.getValue();
                        }
                }
                // Reads the follow button's visibility flag, unboxed.
                if ((dirtyFlags & 0x300002000L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFollowTextViewVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.followTextViewVisibility
                            viewModelFollowTextViewVisibility = viewModel.getFollowTextViewVisibility();
                        }
                        updateLiveDataRegistration(13, viewModelFollowTextViewVisibility);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.followTextViewVisibility.getValue())
                        viewModelFollowTextViewVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFollowTextViewVisibility != null ? viewModelFollowTextViewVisibility.getValue() : null);
                }
                // Reads the profile image URL under slot 14.
                if ((dirtyFlags & 0x300004000L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileImageUrl = null;
                        if (viewModel != null) {
                            // read viewModel.profileImageUrl
                            viewModelProfileImageUrl = viewModel.getProfileImageUrl();
                        }
                        updateLiveDataRegistration(14, viewModelProfileImageUrl);

                        if (viewModelProfileImageUrl != null) {
                            // read viewModel.profileImageUrl.getValue()
                            viewModelProfileImageUrlGetValue = viewModelProfileImageUrl.getValue();
                        }
                }
                // Reads urlTextView's visibility flag under slot 15.
                if ((dirtyFlags & 0x300008000L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUrlTextViewVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.urlTextViewVisibility
                            viewModelUrlTextViewVisibility = viewModel.getUrlTextViewVisibility();
                        }
                        updateLiveDataRegistration(15, viewModelUrlTextViewVisibility);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.urlTextViewVisibility.getValue())
                        viewModelUrlTextViewVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUrlTextViewVisibility != null ? viewModelUrlTextViewVisibility.getValue() : null);
                }
                // Reads viewRequestText for mboundView26.
                if ((dirtyFlags & 0x300010000L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelViewRequestText = null;
                        if (viewModel != null) {
                            // read viewModel.viewRequestText
                            viewModelViewRequestText = viewModel.getViewRequestText();
                        }
                        updateLiveDataRegistration(16, viewModelViewRequestText);

                        if (viewModelViewRequestText != null) {
                            // read viewModel.viewRequestText.getValue()
                            viewModelViewRequestTextGetValue = viewModelViewRequestText.getValue();
                        }
                }
                // Reads the bio visibility flag, unboxed under slot 17.
                if ((dirtyFlags & 0x300020000L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBioTextViewVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.bioTextViewVisibility
                            viewModelBioTextViewVisibility = viewModel.getBioTextViewVisibility();
                        }
                        updateLiveDataRegistration(17, viewModelBioTextViewVisibility);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bioTextViewVisibility.getValue())
                        viewModelBioTextViewVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBioTextViewVisibility != null ? viewModelBioTextViewVisibility.getValue() : null);
                }
                // Reads the bio text, which profileTextView shows.
                if ((dirtyFlags & 0x300040000L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBio = null;
                        if (viewModel != null) {
                            // read viewModel.bio
                            viewModelBio = viewModel.getBio();
                        }
                        updateLiveDataRegistration(18, viewModelBio);

                        if (viewModelBio != null) {
                            // read viewModel.bio.getValue()
                            viewModelBioGetValue = viewModelBio.getValue();
                        }
                }
                // Reads followed for setFollowState. A null value arrives as false.
                if ((dirtyFlags & 0x300080000L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFollowed = null;
                        if (viewModel != null) {
                            // read viewModel.followed
                            viewModelFollowed = viewModel.getFollowed();
                        }
                        updateLiveDataRegistration(19, viewModelFollowed);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.followed.getValue())
                        viewModelFollowedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFollowed != null ? viewModelFollowed.getValue() : null);
                }
                // Reads the followed count string under slot 20.
                if ((dirtyFlags & 0x300100000L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFollowedCount = null;
                        if (viewModel != null) {
                            // read viewModel.followedCount
                            viewModelFollowedCount = viewModel.getFollowedCount();
                        }
                        updateLiveDataRegistration(20, viewModelFollowedCount);

                        if (viewModelFollowedCount != null) {
                            // read viewModel.followedCount.getValue()
                            viewModelFollowedCountGetValue = viewModelFollowedCount.getValue();
                        }
                }
                // Reads the follower count string under slot 21.
                if ((dirtyFlags & 0x300200000L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFollowerCount = null;
                        if (viewModel != null) {
                            // read viewModel.followerCount
                            viewModelFollowerCount = viewModel.getFollowerCount();
                        }
                        updateLiveDataRegistration(21, viewModelFollowerCount);

                        if (viewModelFollowerCount != null) {
                            // read viewModel.followerCount.getValue()
                            viewModelFollowerCountGetValue = viewModelFollowerCount.getValue();
                        }
                }
                // Reads the anniversary balloon visibility, unboxed.
                if ((dirtyFlags & 0x300400000L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAnniversaryBalloonVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.anniversaryBalloonVisibility
                            viewModelAnniversaryBalloonVisibility = viewModel.getAnniversaryBalloonVisibility();
                        }
                        updateLiveDataRegistration(22, viewModelAnniversaryBalloonVisibility);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.anniversaryBalloonVisibility.getValue())
                        viewModelAnniversaryBalloonVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAnniversaryBalloonVisibility != null ? viewModelAnniversaryBalloonVisibility.getValue() : null);
                }
                // Reads the header image URL under slot 23.
                if ((dirtyFlags & 0x300800000L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeaderImageUrl = null;
                        if (viewModel != null) {
                            // read viewModel.headerImageUrl
                            viewModelHeaderImageUrl = viewModel.getHeaderImageUrl();
                        }
                        updateLiveDataRegistration(23, viewModelHeaderImageUrl);

                        if (viewModelHeaderImageUrl != null) {
                            // read viewModel.headerImageUrl.getValue()
                            viewModelHeaderImageUrlGetValue = viewModelHeaderImageUrl.getValue();
                        }
                }
                // Reads createdAtText for mboundView23.
                if ((dirtyFlags & 0x301000000L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCreatedAtText = null;
                        if (viewModel != null) {
                            // read viewModel.createdAtText
                            viewModelCreatedAtText = viewModel.getCreatedAtText();
                        }
                        updateLiveDataRegistration(24, viewModelCreatedAtText);

                        if (viewModelCreatedAtText != null) {
                            // read viewModel.createdAtText.getValue()
                            viewModelCreatedAtTextGetValue = viewModelCreatedAtText.getValue();
                        }
                }
                // Reads account for mboundView9.
                if ((dirtyFlags & 0x302000000L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
                        if (viewModel != null) {
                            // read viewModel.account
                            viewModelAccount = viewModel.getAccount();
                        }
                        updateLiveDataRegistration(25, viewModelAccount);

                        if (viewModelAccount != null) {
                            // read viewModel.account.getValue()
                            viewModelAccountGetValue = viewModelAccount.getValue();
                        }
                }
                // Reads the second following user's image URL under slot 26.
                if ((dirtyFlags & 0x304000000L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFollowingSecondUserImageUrl = null;
                        if (viewModel != null) {
                            // read viewModel.followingSecondUserImageUrl
                            viewModelFollowingSecondUserImageUrl = viewModel.getFollowingSecondUserImageUrl();
                        }
                        updateLiveDataRegistration(26, viewModelFollowingSecondUserImageUrl);

                        if (viewModelFollowingSecondUserImageUrl != null) {
                            // read viewModel.followingSecondUserImageUrl.getValue()
                            viewModelFollowingSecondUserImageUrlGetValue = viewModelFollowingSecondUserImageUrl.getValue();
                        }
                }
                // Reads the third user's visibility as a boxed Boolean, which may stay null.
                if ((dirtyFlags & 0x308000000L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFollowingThirdUserVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.followingThirdUserVisibility
                            viewModelFollowingThirdUserVisibility = viewModel.getFollowingThirdUserVisibility();
                        }
                        updateLiveDataRegistration(27, viewModelFollowingThirdUserVisibility);

                        if (viewModelFollowingThirdUserVisibility != null) {
                            // read viewModel.followingThirdUserVisibility.getValue()
                            viewModelFollowingThirdUserVisibilityGetValue = viewModelFollowingThirdUserVisibility.getValue();
                        }
                }
                // Reads followButtonEnabled. A null value becomes false, which disables
                // followTextView.
                if ((dirtyFlags & 0x310000000L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFollowButtonEnabled = null;
                        if (viewModel != null) {
                            // read viewModel.followButtonEnabled
                            viewModelFollowButtonEnabled = viewModel.getFollowButtonEnabled();
                        }
                        updateLiveDataRegistration(28, viewModelFollowButtonEnabled);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.followButtonEnabled.getValue())
                        viewModelFollowButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFollowButtonEnabled != null ? viewModelFollowButtonEnabled.getValue() : null);
                }
                // Reads isVisibleBirthDate, boxed, for the two date views.
                if ((dirtyFlags & 0x320000000L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleBirthDate = null;
                        if (viewModel != null) {
                            // read viewModel.isVisibleBirthDate
                            viewModelIsVisibleBirthDate = viewModel.isVisibleBirthDate();
                        }
                        updateLiveDataRegistration(29, viewModelIsVisibleBirthDate);

                        if (viewModelIsVisibleBirthDate != null) {
                            // read viewModel.isVisibleBirthDate.getValue()
                            viewModelIsVisibleBirthDateGetValue = viewModelIsVisibleBirthDate.getValue();
                        }
                }
                // Reads isVisiblePlaceholder, boxed, for the three placeholder views.
                if ((dirtyFlags & 0x340000000L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisiblePlaceholder = null;
                        if (viewModel != null) {
                            // read viewModel.isVisiblePlaceholder
                            viewModelIsVisiblePlaceholder = viewModel.isVisiblePlaceholder();
                        }
                        updateLiveDataRegistration(30, viewModelIsVisiblePlaceholder);

                        if (viewModelIsVisiblePlaceholder != null) {
                            // read viewModel.isVisiblePlaceholder.getValue()
                            viewModelIsVisiblePlaceholderGetValue = viewModelIsVisiblePlaceholder.getValue();
                        }
                }
                // Slot 31 is the last observer slot, matching the 32 local fields declared in the
                // super call.
                if ((dirtyFlags & 0x380000000L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFollowingUsersInfoVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.followingUsersInfoVisibility
                            viewModelFollowingUsersInfoVisibility = viewModel.getFollowingUsersInfoVisibility();
                        }
                        updateLiveDataRegistration(31, viewModelFollowingUsersInfoVisibility);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.followingUsersInfoVisibility.getValue())
                        viewModelFollowingUsersInfoVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFollowingUsersInfoVisibility != null ? viewModelFollowingUsersInfoVisibility.getValue() : null);
                }
        }
        // The apply phase follows. Each test repeats its read block's mask, so a view is written
        // only when its value was read in this pass.
        if ((dirtyFlags & 0x300000010L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.accountContainer, viewModelAccountVisibilityGetValue);
        }
        if ((dirtyFlags & 0x300000020L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.adsView, viewModelAdsVisibilityGetValue);
        }
        if ((dirtyFlags & 0x300400000L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.anniversaryBalloonImageView, viewModelAnniversaryBalloonVisibilityGetValue);
        }
        // One bit updates three views with the same boxed value, keeping the placeholders in step
        // with each other.
        if ((dirtyFlags & 0x340000000L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.buttonPlaceholder, viewModelIsVisiblePlaceholderGetValue);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.followedPlaceholder, viewModelIsVisiblePlaceholderGetValue);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.mboundView14, viewModelIsVisiblePlaceholderGetValue);
        }
        if ((dirtyFlags & 0x300000001L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.editProfileTextView, viewModelEditProfileTextViewVisibilityGetValue);
        }
        // followTextView is written by three independent bindings, applied in this order: enabled
        // state, follow state, then visibility. Each runs only when its own bit, bit 32 or bit 33
        // is set.
        if ((dirtyFlags & 0x310000000L) != 0) {
            this.followTextView.setEnabled(viewModelFollowButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0x300080000L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setFollowState(this.followTextView, viewModelFollowedGetValue);
        }
        if ((dirtyFlags & 0x300002000L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.followTextView, viewModelFollowTextViewVisibilityGetValue);
        }
        // TextViewBindingAdapter.setText is used instead of TextView.setText directly.
        if ((dirtyFlags & 0x300100000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followedCountTextView, viewModelFollowedCountGetValue);
        }
        if ((dirtyFlags & 0x300200000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followerCountTextView, viewModelFollowerCountGetValue);
        }
        // The first user's visibility and image are separate blocks, so a URL change (bit 10) does
        // not re-apply visibility, and a visibility change (bit 2) does not reload the image.
        if ((dirtyFlags & 0x300000004L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.followingFirstUserImageView, viewModelFollowingFirstUserVisibilityGetValue);
        }
        if ((dirtyFlags & 0x300000400L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setProfileImageUrl(this.followingFirstUserImageView, viewModelFollowingFirstUserImageUrlGetValue);
        }
        if ((dirtyFlags & 0x300000002L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.followingSecondUserImageView, viewModelFollowingSecondUserVisibilityGetValue);
        }
        if ((dirtyFlags & 0x304000000L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setProfileImageUrl(this.followingSecondUserImageView, viewModelFollowingSecondUserImageUrlGetValue);
        }
        if ((dirtyFlags & 0x308000000L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.followingThirdUserImageView, viewModelFollowingThirdUserVisibilityGetValue);
        }
        if ((dirtyFlags & 0x300000200L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setProfileImageUrl(this.followingThirdUserImageView, viewModelFollowingThirdUserImageUrlGetValue);
        }
        // The container and its text (bit 12) update independently, so hiding the container leaves
        // the last text in place.
        if ((dirtyFlags & 0x380000000L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.followingUsersInfoContainer, viewModelFollowingUsersInfoVisibilityGetValue);
        }
        if ((dirtyFlags & 0x300001000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followingUsersInfoTextView, viewModelFollowingUsersInfoTextGetValue);
        }
        // Header image updates run only for bit 23 or a model or full refresh.
        if ((dirtyFlags & 0x300800000L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setHeaderImageUrl(this.headerImageView, viewModelHeaderImageUrlGetValue);
        }
        if ((dirtyFlags & 0x300000080L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.isFollowerText, viewModelFollowerGetValue);
        }
        // Both birth date views take the same boxed value. mboundView22 then gets its text in the
        // next block when bit 11 is set.
        if ((dirtyFlags & 0x320000000L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.mboundView21, viewModelIsVisibleBirthDateGetValue);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.mboundView22, viewModelIsVisibleBirthDateGetValue);
        }
        if ((dirtyFlags & 0x300000800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, viewModelBirthdayTextGetValue);
        }
        if ((dirtyFlags & 0x301000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, viewModelCreatedAtTextGetValue);
        }
        if ((dirtyFlags & 0x300010000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, viewModelViewRequestTextGetValue);
        }
        if ((dirtyFlags & 0x302000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelAccountGetValue);
        }
        // 0x200000000 is bit 33 alone. The border is therefore applied only after invalidateAll,
        // never on setViewModel or LiveData changes. The color is resolved from
        // R.color.background_white_gray through the view, and the literal 2 is passed through as
        // given.
        if ((dirtyFlags & 0x200000000L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setBorderBackground(this.profileBackgroundView, getColorFromResource(this.profileBackgroundView, R.color.background_white_gray), 2);
        }
        // Uses the same setProfileImageUrl adapter as the three following-user images.
        if ((dirtyFlags & 0x300004000L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setProfileImageUrl(this.profileImageView, viewModelProfileImageUrlGetValue);
        }
        // Text (bit 18) is applied before visibility (bit 17). When both bits are set in one pass,
        // the view already holds the new bio when it becomes visible.
        if ((dirtyFlags & 0x300040000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileTextView, viewModelBioGetValue);
        }
        if ((dirtyFlags & 0x300020000L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.profileTextView, viewModelBioTextViewVisibilityGetValue);
        }
        if ((dirtyFlags & 0x300000100L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.sendRequestContainer, viewModelIsVisibleRequestBoxGetValue);
        }
        // setUserName for the toolbar title and plain setText for userNameText receive the same
        // string read once under slot 6.
        if ((dirtyFlags & 0x300000040L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setUserName(this.toolbarUserNameTextView, viewModelUserNameGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, viewModelUserNameGetValue);
        }
        // The URL text is set before its visibility, mirroring the bio order above.
        if ((dirtyFlags & 0x300000008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.urlTextView, viewModelUrlGetValue);
        }
        if ((dirtyFlags & 0x300008000L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.urlTextView, viewModelUrlTextViewVisibilityGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.editProfileTextViewVisibility
        flag 1 (0x2L): viewModel.followingSecondUserVisibility
        flag 2 (0x4L): viewModel.followingFirstUserVisibility
        flag 3 (0x8L): viewModel.url
        flag 4 (0x10L): viewModel.accountVisibility
        flag 5 (0x20L): viewModel.adsVisibility
        flag 6 (0x40L): viewModel.userName
        flag 7 (0x80L): viewModel.follower
        flag 8 (0x100L): viewModel.isVisibleRequestBox
        flag 9 (0x200L): viewModel.followingThirdUserImageUrl
        flag 10 (0x400L): viewModel.followingFirstUserImageUrl
        flag 11 (0x800L): viewModel.birthdayText
        flag 12 (0x1000L): viewModel.followingUsersInfoText
        flag 13 (0x2000L): viewModel.followTextViewVisibility
        flag 14 (0x4000L): viewModel.profileImageUrl
        flag 15 (0x8000L): viewModel.urlTextViewVisibility
        flag 16 (0x10000L): viewModel.viewRequestText
        flag 17 (0x20000L): viewModel.bioTextViewVisibility
        flag 18 (0x40000L): viewModel.bio
        flag 19 (0x80000L): viewModel.followed
        flag 20 (0x100000L): viewModel.followedCount
        flag 21 (0x200000L): viewModel.followerCount
        flag 22 (0x400000L): viewModel.anniversaryBalloonVisibility
        flag 23 (0x800000L): viewModel.headerImageUrl
        flag 24 (0x1000000L): viewModel.createdAtText
        flag 25 (0x2000000L): viewModel.account
        flag 26 (0x4000000L): viewModel.followingSecondUserImageUrl
        flag 27 (0x8000000L): viewModel.followingThirdUserVisibility
        flag 28 (0x10000000L): viewModel.followButtonEnabled
        flag 29 (0x20000000L): viewModel.isVisibleBirthDate
        flag 30 (0x40000000L): viewModel.isVisiblePlaceholder
        flag 31 (0x80000000L): viewModel.followingUsersInfoVisibility
        flag 32 (0x100000000L): viewModel
        flag 33 (0x200000000L): null
    flag mapping end*/
}
