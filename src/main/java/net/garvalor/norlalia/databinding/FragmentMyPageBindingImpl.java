/*
 * Connects a profile-page layout to a UserDetailViewModel. The constructor locates 31 views,
 * passes 25 of them to the superclass, keeps six more here, and schedules a first bind. Each of
 * the 17 observed LiveData properties owns one bit of mDirtyFlags (bits 0 to 16), setting the view
 * model owns bit 17 (0x20000), and invalidateAll owns bit 18 (0x40000). LiveData callbacks arrive
 * at onFieldChange, which only marks bits. executeBindings later takes and clears those bits,
 * re-reads only the matching LiveData, re-registers their observers and writes the views. Every
 * read and write of mDirtyFlags happens while holding the instance lock.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.garvalor.norlalia.R;

public class FragmentMyPageBindingImpl extends FragmentMyPageBinding {

    /**
     * Stays null because this layout includes no other binding layouts, so mapBindings has no
     * included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps plain view ids to slots 18 to 30 of the bindings array. These views carry no
        // binding expressions and are found by id; slots 0 to 17 hold the views that
        // executeBindings writes.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index the private constructor casts, for example
        // slot 29 is read back as the TabLayout; changing one side alone would cast the wrong
        // view.
        sViewsWithIds.put(R.id.app_bar_layout, 18);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 19);
        sViewsWithIds.put(R.id.profile_container, 20);
        sViewsWithIds.put(R.id.edit_profile_text_view, 21);
        sViewsWithIds.put(R.id.followed_container_view, 22);
        sViewsWithIds.put(R.id.follower_container_view, 23);
        sViewsWithIds.put(R.id.date_container, 24);
        sViewsWithIds.put(R.id.toolbar, 25);
        sViewsWithIds.put(R.id.toolbar_container, 26);
        sViewsWithIds.put(R.id.share_image_view, 27);
        sViewsWithIds.put(R.id.setting_image_view, 28);
        sViewsWithIds.put(R.id.tab_layout, 29);
        sViewsWithIds.put(R.id.view_pager, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Written only by executeBindings and not exposed through the superclass. mboundView10 and
     * mboundView11 both take their visibility from isVisibleBirthDate, and mboundView11 also takes
     * its text from birthdayText.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * Public entry point. It scans the inflated hierarchy once to build the bindings array and
     * then hands that array to the private constructor.
     */
    public FragmentMyPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 31 is the array size and equals the highest slot in sViewsWithIds (30) plus one; a
        // slot added in the layout must raise this count or mapBindings has nowhere to put it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array; every index from 0 to 30 is cast exactly once, either here or in
     * the superclass call.
     */
    private FragmentMyPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 is the number of observable local fields, ids 0 to 16, and matches the cases
        // handled in onFieldChange and the slots passed to updateLiveDataRegistration.
        super(bindingComponent, root, 17
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (com.google.android.material.appbar.AppBarLayout) bindings[18]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (net.garvalor.norlalia.component.DotImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (net.garvalor.norlalia.component.DotImageView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (com.google.android.material.tabs.TabLayout) bindings[29]
            , (androidx.appcompat.widget.Toolbar) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (net.garvalor.norlalia.component.UserNameView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            );
        // Slots 0 to 17 are exactly the views whose tags are cleared here. mapBindings used those
        // layout tags to place them, and clearing them leaves the tag free for other use once the
        // views are cached in fields.
        this.accountContainer.setTag(null);
        this.anniversaryBalloonImageView.setTag(null);
        this.followedCountTextView.setTag(null);
        this.followerCountTextView.setTag(null);
        this.headerImageView.setTag(null);
        // Slot 0 is the layout's root ConstraintLayout; nothing binds to it except the tag reset
        // below.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.profileBackgroundView.setTag(null);
        this.profileImageView.setTag(null);
        this.profileTextView.setTag(null);
        this.toolbarUserNameTextView.setTag(null);
        this.urlTextView.setTag(null);
        this.userNameText.setTag(null);
        this.viewRequestsContainer.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Must run last, after every field is assigned, because the bind it schedules writes to
        // all of these views.
        invalidateAll();
    }

    /**
     * Forces a full refresh, for example after a configuration change or on first creation.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so it also replaces the all-ones starting value
                // with bit 18 alone. Each read and write mask in executeBindings includes 0x40000,
                // so this single bit refreshes every view; for example 0x40000 & 0x60080 is
                // non-zero, so follower count is re-read.
                mDirtyFlags = 0x40000L;
        }
        // Only schedules executeBindings; the views are not touched during this call.
        requestRebind();
    }

    /**
     * Reports true while any of the 19 bits is still set, meaning a change has been recorded but
     * executeBindings has not yet consumed it.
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

    /**
     * Generic setter used when the caller only knows the variable id. Only id 16 is recognised;
     * any other id returns false and leaves the binding untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the "viewModel" variable
        if (16 == variableId) {
            // The cast throws ClassCastException if id 16 is paired with an object that is not a
            // UserDetailViewModel; null passes through and clears the view model.
            setViewModel((net.garvalor.norlalia.ui.user.detail.UserDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before the flag is set, so a bind already scheduled on another thread
     * reads the new model once it sees bit 17.
     */
    @Override
    public void setViewModel(@Nullable net.garvalor.norlalia.ui.user.detail.UserDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 17 is part of every per-property mask, so one new view model re-reads all 17
            // LiveData values. It does not match the 0x40000-only block, so the border background
            // is not redrawn by this call.
            mDirtyFlags |= 0x20000L;
        }
        // The 16 here is the variable id from setVariable, not local field 16 (viewRequestText);
        // the two numbering schemes only happen to share a value.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits. localFieldId is the slot chosen in
     * updateLiveDataRegistration, so the case numbers must stay in step with those slot numbers.
     * The return value reports whether a dirty bit was set and a rebind is therefore needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBioTextViewVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBio((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAccountVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsVisibleRequestBox((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelFollowedCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelFollowerCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelAnniversaryBalloonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelHeaderImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelCreatedAtText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelBirthdayText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelProfileImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelUrlTextViewVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelIsVisibleBirthDate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelViewRequestText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot changes no flags, so no rebind follows.
        return false;
    }
    /**
     * Each of these handlers follows one rule: fieldId 0 is the id a whole-value change arrives
     * with, and it ORs in the handler's own bit and returns true. Any other fieldId leaves the
     * flags alone and returns false. OR is used so bits already pending for other properties
     * survive.
     */
    private boolean onChangeViewModelBioTextViewVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBioTextViewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBio(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAccountVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10L drives two views at once, the toolbar name and userNameText, so one emission
     * refreshes both.
     */
    private boolean onChangeViewModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleRequestBox(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleRequestBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollowedCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFollowedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollowerCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFollowerCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnniversaryBalloonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAnniversaryBalloonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeaderImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreatedAtText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCreatedAtText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000L only refreshes mboundView11's text; that view's visibility is held by a separate
     * bit, 0x8000L.
     */
    private boolean onChangeViewModelBirthdayText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBirthdayText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrlTextViewVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUrlTextViewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleBirthDate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleBirthDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10000L is bit 16, the highest LiveData bit; the next bit, 0x20000L, belongs to the view
     * model variable and must not be reused here.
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
     * Runs later, once a rebind has been scheduled. Each property is handled by a pair of blocks,
     * one that reads and one that writes, guarded by the same mask, so a default local value never
     * reaches a view. For example, after onChangeViewModelFollowerCount sets 0x80, only 0x80 &
     * 0x60080 is non-zero, so only followerCountTextView is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one locked step means a LiveData emission during
        // the rest of this method sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that every block in this pass uses the same view model, even
        // if setViewModel runs concurrently.
        net.garvalor.norlalia.ui.user.detail.UserDetailViewModel viewModel = mViewModel;
        // The defaults are false and null. They are only used when the view model or its LiveData
        // is null, because a block whose mask misses leaves its matching write block skipped too.
        boolean viewModelBioTextViewVisibilityGetValue = false;
        java.lang.String viewModelBioGetValue = null;
        java.lang.String viewModelUrlGetValue = null;
        boolean viewModelAccountVisibilityGetValue = false;
        java.lang.String viewModelUserNameGetValue = null;
        boolean viewModelIsVisibleRequestBoxGetValue = false;
        java.lang.String viewModelFollowedCountGetValue = null;
        java.lang.String viewModelFollowerCountGetValue = null;
        boolean viewModelAnniversaryBalloonVisibilityGetValue = false;
        java.lang.String viewModelHeaderImageUrlGetValue = null;
        java.lang.String viewModelCreatedAtTextGetValue = null;
        java.lang.String viewModelAccountGetValue = null;
        java.lang.String viewModelBirthdayTextGetValue = null;
        java.lang.String viewModelProfileImageUrlGetValue = null;
        boolean viewModelUrlTextViewVisibilityGetValue = false;
        // Kept as a boxed Boolean and never unboxed, so setVisible can receive null when the
        // LiveData is missing or empty.
        java.lang.Boolean viewModelIsVisibleBirthDateGetValue = null;
        java.lang.String viewModelViewRequestTextGetValue = null;

        // 0x7ffffL covers bits 0 to 18, the full set of bits this binding defines, so an empty
        // snapshot skips every read.
        if ((dirtyFlags & 0x7ffffL) != 0) {

            // Mask 0x60001 is bit 0 (the property), bit 17 (new view model) and bit 18 (full
            // invalidate); any one of them forces this property to be re-read.
            if ((dirtyFlags & 0x60001L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBioTextViewVisibility = null;
                if (viewModel != null) {
                    // read viewModel.bioTextViewVisibility
                    viewModelBioTextViewVisibility = viewModel.getBioTextViewVisibility();
                }
                // Moves the observer held in slot 0 onto the current LiveData instance, or removes
                // it when the view model is null. Later emissions then reach onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, viewModelBioTextViewVisibility);

                // read viewModel.bioTextViewVisibility.getValue()
                viewModelBioTextViewVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBioTextViewVisibility != null ? viewModelBioTextViewVisibility.getValue() : null);
            }

            if ((dirtyFlags & 0x60002L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBio = null;
                if (viewModel != null) {
                    // read viewModel.bio
                    viewModelBio = viewModel.getBio();
                }
                updateLiveDataRegistration(1, viewModelBio);

                // A null LiveData leaves the string null, and TextViewBindingAdapter.setText then
                // receives null.
                if (viewModelBio != null) {
                    // read viewModel.bio.getValue()
                    viewModelBioGetValue = viewModelBio.getValue();
                }
            }

            if ((dirtyFlags & 0x60004L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUrl = null;
                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl = viewModel.getUrl();
                }
                updateLiveDataRegistration(2, viewModelUrl);

                if (viewModelUrl != null) {
                    // read viewModel.url.getValue()
                    viewModelUrlGetValue = viewModelUrl.getValue();
                }
            }

            if ((dirtyFlags & 0x60008L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAccountVisibility = null;
                if (viewModel != null) {
                    // read viewModel.accountVisibility
                    viewModelAccountVisibility = viewModel.getAccountVisibility();
                }
                updateLiveDataRegistration(3, viewModelAccountVisibility);

                // read viewModel.accountVisibility.getValue()
                viewModelAccountVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAccountVisibility != null ? viewModelAccountVisibility.getValue() : null);
            }

            if ((dirtyFlags & 0x60010L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;
                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                }
                updateLiveDataRegistration(4, viewModelUserName);

                if (viewModelUserName != null) {
                    // read viewModel.userName.getValue()
                    viewModelUserNameGetValue = viewModelUserName.getValue();
                }
            }

            if ((dirtyFlags & 0x60020L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleRequestBox = null;
                if (viewModel != null) {
                    // read viewModel.isVisibleRequestBox
                    viewModelIsVisibleRequestBox = viewModel.isVisibleRequestBox();
                }
                updateLiveDataRegistration(5, viewModelIsVisibleRequestBox);

                // read viewModel.isVisibleRequestBox.getValue()
                viewModelIsVisibleRequestBoxGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleRequestBox != null ? viewModelIsVisibleRequestBox.getValue() : null);
            }

            if ((dirtyFlags & 0x60040L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFollowedCount = null;
                if (viewModel != null) {
                    // read viewModel.followedCount
                    viewModelFollowedCount = viewModel.getFollowedCount();
                }
                updateLiveDataRegistration(6, viewModelFollowedCount);

                if (viewModelFollowedCount != null) {
                    // read viewModel.followedCount.getValue()
                    viewModelFollowedCountGetValue = viewModelFollowedCount.getValue();
                }
            }

            if ((dirtyFlags & 0x60080L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFollowerCount = null;
                if (viewModel != null) {
                    // read viewModel.followerCount
                    viewModelFollowerCount = viewModel.getFollowerCount();
                }
                updateLiveDataRegistration(7, viewModelFollowerCount);

                if (viewModelFollowerCount != null) {
                    // read viewModel.followerCount.getValue()
                    viewModelFollowerCountGetValue = viewModelFollowerCount.getValue();
                }
            }

            if ((dirtyFlags & 0x60100L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAnniversaryBalloonVisibility = null;
                if (viewModel != null) {
                    // read viewModel.anniversaryBalloonVisibility
                    viewModelAnniversaryBalloonVisibility = viewModel.getAnniversaryBalloonVisibility();
                }
                updateLiveDataRegistration(8, viewModelAnniversaryBalloonVisibility);

                // read viewModel.anniversaryBalloonVisibility.getValue()
                viewModelAnniversaryBalloonVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAnniversaryBalloonVisibility != null ? viewModelAnniversaryBalloonVisibility.getValue() : null);
            }

            if ((dirtyFlags & 0x60200L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeaderImageUrl = null;
                if (viewModel != null) {
                    // read viewModel.headerImageUrl
                    viewModelHeaderImageUrl = viewModel.getHeaderImageUrl();
                }
                updateLiveDataRegistration(9, viewModelHeaderImageUrl);

                if (viewModelHeaderImageUrl != null) {
                    // read viewModel.headerImageUrl.getValue()
                    viewModelHeaderImageUrlGetValue = viewModelHeaderImageUrl.getValue();
                }
            }

            if ((dirtyFlags & 0x60400L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCreatedAtText = null;
                if (viewModel != null) {
                    // read viewModel.createdAtText
                    viewModelCreatedAtText = viewModel.getCreatedAtText();
                }
                updateLiveDataRegistration(10, viewModelCreatedAtText);

                if (viewModelCreatedAtText != null) {
                    // read viewModel.createdAtText.getValue()
                    viewModelCreatedAtTextGetValue = viewModelCreatedAtText.getValue();
                }
            }

            if ((dirtyFlags & 0x60800L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
                if (viewModel != null) {
                    // read viewModel.account
                    viewModelAccount = viewModel.getAccount();
                }
                updateLiveDataRegistration(11, viewModelAccount);

                if (viewModelAccount != null) {
                    // read viewModel.account.getValue()
                    viewModelAccountGetValue = viewModelAccount.getValue();
                }
            }

            if ((dirtyFlags & 0x61000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBirthdayText = null;
                if (viewModel != null) {
                    // read viewModel.birthdayText
                    viewModelBirthdayText = viewModel.getBirthdayText();
                }
                updateLiveDataRegistration(12, viewModelBirthdayText);

                if (viewModelBirthdayText != null) {
                    // read viewModel.birthdayText.getValue()
                    viewModelBirthdayTextGetValue = viewModelBirthdayText.getValue();
                }
            }

            if ((dirtyFlags & 0x62000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileImageUrl = null;
                if (viewModel != null) {
                    // read viewModel.profileImageUrl
                    viewModelProfileImageUrl = viewModel.getProfileImageUrl();
                }
                updateLiveDataRegistration(13, viewModelProfileImageUrl);

                if (viewModelProfileImageUrl != null) {
                    // read viewModel.profileImageUrl.getValue()
                    viewModelProfileImageUrlGetValue = viewModelProfileImageUrl.getValue();
                }
            }

            if ((dirtyFlags & 0x64000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUrlTextViewVisibility = null;
                if (viewModel != null) {
                    // read viewModel.urlTextViewVisibility
                    viewModelUrlTextViewVisibility = viewModel.getUrlTextViewVisibility();
                }
                updateLiveDataRegistration(14, viewModelUrlTextViewVisibility);

                // read viewModel.urlTextViewVisibility.getValue()
                viewModelUrlTextViewVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUrlTextViewVisibility != null ? viewModelUrlTextViewVisibility.getValue() : null);
            }

            if ((dirtyFlags & 0x68000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleBirthDate = null;
                if (viewModel != null) {
                    // read viewModel.isVisibleBirthDate
                    viewModelIsVisibleBirthDate = viewModel.isVisibleBirthDate();
                }
                updateLiveDataRegistration(15, viewModelIsVisibleBirthDate);

                // Unlike the other Boolean properties, a null value is not converted to false
                // here; it reaches setVisible unchanged.
                if (viewModelIsVisibleBirthDate != null) {
                    // read viewModel.isVisibleBirthDate.getValue()
                    viewModelIsVisibleBirthDateGetValue = viewModelIsVisibleBirthDate.getValue();
                }
            }

            if ((dirtyFlags & 0x70000L) != 0) {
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
        }

        // Write phase. Each view update sits under the same mask as its read above, and the
        // updates run on the thread that runs executeBindings.
        if ((dirtyFlags & 0x60008L) != 0) {
                net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.accountContainer, viewModelAccountVisibilityGetValue);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
                net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.anniversaryBalloonImageView, viewModelAnniversaryBalloonVisibilityGetValue);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followedCountTextView, viewModelFollowedCountGetValue);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followerCountTextView, viewModelFollowerCountGetValue);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
                net.garvalor.norlalia.extension.DatabindingExtensionsKt.setHeaderImageUrl(this.headerImageView, viewModelHeaderImageUrlGetValue);
        }
        // One flag drives two views, so the birth-date label and its value are shown or hidden
        // together.
        if ((dirtyFlags & 0x68000L) != 0) {
                net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.mboundView10, viewModelIsVisibleBirthDateGetValue);
                net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.mboundView11, viewModelIsVisibleBirthDateGetValue);
        }
        // Text and visibility for mboundView11 come from different LiveData and are written
        // independently; a birthdayText change alone does not reset visibility.
        if ((dirtyFlags & 0x61000L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelBirthdayTextGetValue);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelCreatedAtTextGetValue);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelViewRequestTextGetValue);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelAccountGetValue);
        }
        // Matches only bit 18, so the border is drawn at construction and on invalidateAll but not
        // when the view model or any LiveData changes. The colour is resolved from the resource
        // against the view's own context each time this block runs.
        if ((dirtyFlags & 0x40000L) != 0) {
                net.garvalor.norlalia.extension.DatabindingExtensionsKt.setBorderBackground(this.profileBackgroundView, androidx.databinding.ViewDataBinding.getColorFromResource(profileBackgroundView, R.color.background_white_gray), 2);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
                net.garvalor.norlalia.extension.DatabindingExtensionsKt.setProfileImageUrl(this.profileImageView, viewModelProfileImageUrlGetValue);
        }
        // profileTextView also has a separate visibility block below; bio text and bio visibility
        // can each update without the other.
        if ((dirtyFlags & 0x60002L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileTextView, viewModelBioGetValue);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
                net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.profileTextView, viewModelBioTextViewVisibilityGetValue);
        }
        // The same user name value goes to both views, but through different setters: a custom one
        // for the toolbar view and the standard text adapter for userNameText.
        if ((dirtyFlags & 0x60010L) != 0) {
                net.garvalor.norlalia.extension.DatabindingExtensionsKt.setUserName(this.toolbarUserNameTextView, viewModelUserNameGetValue);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, viewModelUserNameGetValue);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.urlTextView, viewModelUrlGetValue);
        }
        // urlTextView's visibility and its text (bit 0x4L above) are likewise independent bits.
        if ((dirtyFlags & 0x64000L) != 0) {
                net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.urlTextView, viewModelUrlTextViewVisibilityGetValue);
        }
        // The request container is shown or hidden as a whole; its text view mboundView15 is
        // filled separately under mask 0x70000.
        if ((dirtyFlags & 0x60020L) != 0) {
                net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.viewRequestsContainer, viewModelIsVisibleRequestBoxGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
