/*
 * Binds a user profile screen's views to the LiveData values of a UserDetailViewModel and keeps
 * them in step as those values change. The constructor takes the inflated layout, casts each found
 * view into a superclass field or a local field, and calls invalidateAll so the first pass fills
 * every view. Three paths mark work in the shared mDirtyFlags mask, always under
 * synchronized(this): setUser or setVariable for a new view model, onFieldChange for one changed
 * LiveData, and invalidateAll for everything. executeBindings then takes and clears that mask,
 * fetches only the values whose bits are set, re-registers their observers and writes them to the
 * matching views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.userdetail.UserDetailViewModel;
import net.garvalor.norlalia.R;
import net.garvalor.norlalia.sns.user.detail.FollowButtonView;
import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;
import net.garvalor.norlalia.viewcommon.view.androidview.SecondaryButtonView;

/**
 * Most mapped views go into fields of ProfileBinding2 (infoLayout, followButton, idText and
 * others), which receive them through the super call. This class adds six view fields and all the
 * update logic. The dirty mask it keeps uses 33 bits. Bits 0 to 30 each stand for one LiveData
 * registration slot, bit 31 marks a newly set view model, and bit 32 marks a full invalidation.
 */
public final class UserDetailBindingImpl extends ProfileBinding2 {

    /**
     * Maps a layout view id to its slot in the bindings array. mapBindings places each listed view
     * at that index, so the constructor reads button_container from bindings[29] and
     * send_request_button_view from bindings[38]. Slots 0 to 28 hold the views that get bound
     * values and have their tags cleared, while slots 29 to 38 hold views found only by id. If an
     * index here changes, the matching cast in the constructor must change with it.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.button_container, 29);
        sViewIds.put(R.id.share_image_view, 30);
        sViewIds.put(R.id.user_name_text, 31);
        sViewIds.put(R.id.profile_text_barrier, 32);
        sViewIds.put(R.id.date_container, 33);
        sViewIds.put(R.id.followed_container_view, 34);
        sViewIds.put(R.id.followed_text_view, 35);
        sViewIds.put(R.id.follower_container_view, 36);
        sViewIds.put(R.id.follower_text_view, 37);
        sViewIds.put(R.id.send_request_button_view, 38);
    }

    /**
     * The 33-bit dirty mask described on the class. The initial -1 never reaches a binding pass,
     * because the constructor ends with invalidateAll, which overwrites it with bit 32 alone.
     * Within this class every read and write of the mask after construction happens inside
     * synchronized(this). That lock lets onFieldChange and setUser set bits while executeBindings
     * takes the mask and resets it.
     */
    public long mDirtyFlags = -1L;

    // views
    public final TextView dateText;
    /**
     * Taken from slot 14. Its visibility, like followInfoText's, comes from the bit 28 value
     * (isVisibleBirthDate). Its text is never set here.
     */
    public final TextView followerCountText;
    /**
     * Taken from slot 15. Its visibility follows bit 28 (isVisibleBirthDate), and its text follows
     * bit 10 (getBirthdayText).
     */
    public final TextView followInfoText;
    /**
     * Taken from slot 16. It shows the getFollowedCount string tracked by bit 24.
     */
    public final TextView detailText;
    /**
     * Taken from slot 20. It shares one visibility value with dividerView and separatorView, which
     * is isVisiblePlaceholder on bit 29.
     */
    public final View secondaryContainer;
    /**
     * Taken from slot 28. It shows the getFollowerCount string tracked by bit 19.
     */
    public final TextView profileText;

    /**
     * mapBindings walks rootView and fills an array of 39 slots, indices 0 to 38. It uses sViewIds
     * to place the id-only views, and the private constructor then unpacks that array.
     */
    public UserDetailBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 39, null, sViewIds));
    }

    /**
     * Each slot is cast to the view class that the layout must supply there, so a view of any
     * other class throws ClassCastException. The casts in the super call must follow the
     * superclass constructor's parameter order exactly.
     */
    private UserDetailBindingImpl(final DataBindingComponent bindingComponent, final View root0, final Object[] bindings) {
        super(bindingComponent, root0,
              (android.widget.LinearLayout) bindings[9],
              (android.widget.FrameLayout) bindings[29],
              (android.view.View) bindings[6],
              (net.garvalor.norlalia.viewcommon.view.androidview.SecondaryButtonView) bindings[4],
              (net.garvalor.norlalia.sns.user.detail.FollowButtonView) bindings[5],
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[34],
              (android.widget.TextView) bindings[17],
              (android.view.View) bindings[18],
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[36],
              (android.widget.TextView) bindings[19],
              (net.garvalor.norlalia.viewcommon.view.DotImageView) bindings[22],
              (net.garvalor.norlalia.viewcommon.view.DotImageView) bindings[23],
              (net.garvalor.norlalia.viewcommon.view.DotImageView) bindings[24],
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[21],
              (android.widget.TextView) bindings[25],
              (net.garvalor.norlalia.viewcommon.view.DotImageView) bindings[1],
              (android.widget.TextView) bindings[11],
              (android.widget.ImageView) bindings[7],
              (android.view.View) bindings[2],
              (net.garvalor.norlalia.viewcommon.view.DotImageView) bindings[3],
              (android.widget.TextView) bindings[12],
              (net.garvalor.norlalia.viewcommon.view.androidview.SecondaryButtonView) bindings[38],
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[26],
              (android.widget.ImageView) bindings[8],
              (android.widget.ImageView) bindings[30],
              (android.widget.TextView) bindings[13],
              (android.widget.TextView) bindings[31],
              (android.widget.TextView) bindings[27]);
        // The id-only views from slots 32, 33, 35 and 37 are cast into locals here rather than
        // stored in fields.
        final LinearLayout dateContainer = (LinearLayout) bindings[33];
        final TextView followedTextView = (TextView) bindings[35];
        final TextView followerTextView = (TextView) bindings[37];
        final Barrier profileTextBarrier = (Barrier) bindings[32];
        // Clears the tag on each view from slots 0 to 28, the views that receive values. Slots 29
        // to 38 are left as they are.
        this.infoLayout.setTag(null);
        this.dividerView.setTag(null);
        this.editProfileButtonView.setTag(null);
        this.followButton.setTag(null);
        this.descriptionText.setTag(null);
        this.separatorView.setTag(null);
        this.subtitleText.setTag(null);
        this.firstIconImageView.setTag(null);
        this.secondIconImageView.setTag(null);
        this.thirdIconImageView.setTag(null);
        this.headerLayout.setTag(null);
        this.iconsCaptionText.setTag(null);
        this.headerImageView.setTag(null);
        this.noticeText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The final fields of this class can only be assigned here. Each is assigned before its
        // tag is cleared, because clearing it goes through the field.
        this.dateText = (TextView) bindings[10];
        this.dateText.setTag(null);
        this.followerCountText = (TextView) bindings[14];
        this.followerCountText.setTag(null);
        this.followInfoText = (TextView) bindings[15];
        this.followInfoText.setTag(null);
        this.detailText = (TextView) bindings[16];
        this.detailText.setTag(null);
        this.secondaryContainer = (View) bindings[20];
        this.secondaryContainer.setTag(null);
        this.profileText = (TextView) bindings[28];
        this.profileText.setTag(null);
        this.settingImageView.setTag(null);
        this.headerBackgroundView.setTag(null);
        this.userIconImageView.setTag(null);
        this.statusText.setTag(null);
        this.requestContainer.setTag(null);
        this.otherImageView.setTag(null);
        this.idText.setTag(null);
        this.requestText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can later be
        // found from the view alone.
        root0.setTag(R.id.dataBinding, this);
        // Runs last, once every field is assigned, so the first executeBindings pass sees every
        // view and every mask matches through bit 32.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100000000L;
        }
        // Called after the lock is released, so scheduling the rebind never happens while this
        // binding's monitor is held.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        switch (localFieldId) {
            // Slot 0 is getEditProfileTextViewVisibility, which drives editProfileButtonView.
            case 0: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Slots 1 and 2 are the second and first following-user visibility values. Each sets
            // only its own bit, so one icon can change without the other being touched.
            case 1: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 3: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 4: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 5: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 6: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 7: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 8: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 9: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 10: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 11: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 12: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 13: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 14: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Slot 15 is getRequestText, and its bit 0x8000 also selects the requestText update at
            // the end of executeBindings.
            case 15: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 16: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 17: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 18: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 19: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 20: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 21: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 22: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 23: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 24: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 25: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 26: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 27: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 28: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 29: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Slot 30 is the highest registered slot. Its bit, 0x40000000, is the last one below
            // bit 31, which setUser uses.
            case 30: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // executeBindings registers only slots 0 to 30, so any other id is reported as not
            // handled.
            default:
                return false;
        }
    }

    @Override
    public final void setUser(UserDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 31 alone does not match the bit 32 check that sets the header background color,
            // so replacing the model leaves that color as it is.
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (net.garvalor.norlalia.BR.viewModel == variableId) {
            setUser((UserDetailViewModel) variable);
            return true;
        }
        return false;
    }

    // dirtyがある要素のみ再描画する
    @Override
    public final void executeBindings() {
        // Takes the mask and resets it to zero in one locked step. A LiveData change that arrives
        // during this pass sets fresh bits for a later pass instead of being wiped out when the
        // pass ends.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads the field once, so every block in this pass uses the same model even if setUser
        // runs in the meantime.
        UserDetailViewModel viewModel = this.viewModel;
        // A value whose bit is not set keeps its null or false default. Such defaults are never
        // written to a view, because each write below is guarded by the same mask that guarded the
        // value's fetch.
        String followInfoTextValue;
        boolean secondaryButtonVisible;
        boolean requestContainerVisible;
        String idTextValue;
        Boolean badgeVisible;
        String firstIconUrl;
        boolean followButtonVisible;
        String userIconUrl;
        boolean idTextVisible;
        String requestTextValue;
        Boolean markVisible;
        boolean statusTextVisible;
        String statusTextValue;
        String profileTextValue;
        String descriptionTextValue;
        String headerImageUrl;
        String detailTextValue;
        String secondIconUrl;
        boolean iconsContainerVisible;
        boolean noticeTextVisible;
        Boolean secondIconVisible;
        String iconsCaptionValue;
        String subtitleTextValue;
        String dateTextValue;
        boolean infoLayoutVisible;
        Boolean thirdIconVisible;
        Boolean separatorVisible;
        Boolean firstIconVisible;
        boolean followed;
        String thirdIconUrl;
        Boolean followerCountVisible;
        // 0x1ffffffff covers all 33 bits. An empty mask skips every fetch and falls to the else
        // branch, whose defaults the guarded writes then all ignore.
        if ((0x1ffffffffL & dirtyFlags) != 0L) {
            // Every fetch mask is bit 32, plus bit 31, plus the value's own slot bit. For example,
            // 0x180000001 is 0x100000000 + 0x80000000 + 0x1, so this block runs on a full
            // invalidation, on a new view model, or on a change in slot 0.
            if ((dirtyFlags & 0x180000001L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getEditProfileTextViewVisibility();
                } else {
                    liveData = null;
                }
                // Ties this LiveData to slot 0, so its later changes reach onFieldChange with
                // localFieldId 0. Passing null drops whatever slot 0 was observing before.
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null LiveData or a null value into false.
                // editProfileButtonView therefore gets false rather than null when nothing is
                // known.
                secondaryButtonVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                secondaryButtonVisible = false;
            }
            if ((dirtyFlags & 0x180000002L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getFollowingSecondUserVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    // This value stays a boxed Boolean, so a null value goes to
                    // setVisibleIfNotNull unchanged instead of becoming false.
                    secondIconVisible = liveData.getValue();
                } else {
                    secondIconVisible = null;
                }
            } else {
                secondIconVisible = null;
            }
            if ((dirtyFlags & 0x180000004L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getFollowingFirstUserVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    firstIconVisible = liveData.getValue();
                } else {
                    firstIconVisible = null;
                }
            } else {
                firstIconVisible = null;
            }
            // Slot 3 is getAccount, the text for idText. Its visibility comes separately from slot
            // 14.
            if ((dirtyFlags & 0x180000008L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getAccount();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    idTextValue = liveData.getValue();
                } else {
                    idTextValue = null;
                }
            } else {
                idTextValue = null;
            }
            if ((dirtyFlags & 0x180000010L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getBioTextViewVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                infoLayoutVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                infoLayoutVisible = false;
            }
            // Slot 5 is getFollower, unboxed to decide noticeText's visibility.
            if ((dirtyFlags & 0x180000020L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getFollower();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                noticeTextVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                noticeTextVisible = false;
            }
            // Slot 6 is isVisibleRequestBox, which controls requestContainer. Its text,
            // requestText, comes from slot 15.
            if ((dirtyFlags & 0x180000040L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.isVisibleRequestBox();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                requestContainerVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                requestContainerVisible = false;
            }
            // Slot 7 is isVisibleSettingsMenu, which sets settingImageView's visibility as a boxed
            // value.
            if ((dirtyFlags & 0x180000080L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.isVisibleSettingsMenu();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    badgeVisible = liveData.getValue();
                } else {
                    badgeVisible = null;
                }
            } else {
                badgeVisible = null;
            }
            // Slots 8, 9 and 26 supply the third, first and second icon URLs. Each one is loaded
            // by loadAvatar into its own DotImageView.
            if ((dirtyFlags & 0x180000100L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getFollowingThirdUserImageUrl();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    thirdIconUrl = liveData.getValue();
                } else {
                    thirdIconUrl = null;
                }
            } else {
                thirdIconUrl = null;
            }
            if ((dirtyFlags & 0x180000200L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getFollowingFirstUserImageUrl();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    firstIconUrl = liveData.getValue();
                } else {
                    firstIconUrl = null;
                }
            } else {
                firstIconUrl = null;
            }
            // Slot 10 is getBirthdayText, which is written into followInfoText.
            if ((dirtyFlags & 0x180000400L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getBirthdayText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                if (liveData != null) {
                    followInfoTextValue = liveData.getValue();
                } else {
                    followInfoTextValue = null;
                }
            } else {
                followInfoTextValue = null;
            }
            // Slot 11 is getFollowingUsersInfoText, the caption shown in iconsCaptionText.
            if ((dirtyFlags & 0x180000800L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getFollowingUsersInfoText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                if (liveData != null) {
                    iconsCaptionValue = liveData.getValue();
                } else {
                    iconsCaptionValue = null;
                }
            } else {
                iconsCaptionValue = null;
            }
            // Slot 12 is getFollowTextViewVisibility, which sets followButton's visibility
            // independently of its followed state on slot 20.
            if ((dirtyFlags & 0x180001000L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getFollowTextViewVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                followButtonVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                followButtonVisible = false;
            }
            // Slot 13 is getProfileImageUrl, which is loaded into userIconImageView.
            if ((dirtyFlags & 0x180002000L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getProfileImageUrl();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                if (liveData != null) {
                    userIconUrl = liveData.getValue();
                } else {
                    userIconUrl = null;
                }
            } else {
                userIconUrl = null;
            }
            // Slot 14 is getAccountVisibility, unboxed so that null shows as false on idText.
            if ((dirtyFlags & 0x180004000L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getAccountVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(14, liveData);
                idTextVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                idTextVisible = false;
            }
            if ((dirtyFlags & 0x180008000L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getRequestText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(15, liveData);
                if (liveData != null) {
                    requestTextValue = liveData.getValue();
                } else {
                    requestTextValue = null;
                }
            } else {
                requestTextValue = null;
            }
            // Slot 16 is isVisibleOthersMenu, which sets otherImageView's visibility.
            if ((dirtyFlags & 0x180010000L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.isVisibleOthersMenu();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(16, liveData);
                if (liveData != null) {
                    markVisible = liveData.getValue();
                } else {
                    markVisible = null;
                }
            } else {
                markVisible = null;
            }
            // Slots 17 and 18 split statusText into a visibility value (getUrlTextViewVisibility)
            // and a text value (getUrl).
            if ((dirtyFlags & 0x180020000L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getUrlTextViewVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(17, liveData);
                statusTextVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                statusTextVisible = false;
            }
            if ((dirtyFlags & 0x180040000L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getUrl();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(18, liveData);
                if (liveData != null) {
                    statusTextValue = liveData.getValue();
                } else {
                    statusTextValue = null;
                }
            } else {
                statusTextValue = null;
            }
            // Slot 19 is getFollowerCount, shown in profileText.
            if ((dirtyFlags & 0x180080000L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getFollowerCount();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(19, liveData);
                if (liveData != null) {
                    profileTextValue = liveData.getValue();
                } else {
                    profileTextValue = null;
                }
            } else {
                profileTextValue = null;
            }
            // Slot 20 is getFollowed, unboxed and passed to followButton.setFollowed, so a null
            // value becomes false.
            if ((dirtyFlags & 0x180100000L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getFollowed();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(20, liveData);
                followed = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                followed = false;
            }
            // Slot 21 is getBio, which goes into descriptionText. Slot 4
            // (getBioTextViewVisibility) separately shows or hides infoLayout.
            if ((dirtyFlags & 0x180200000L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getBio();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(21, liveData);
                if (liveData != null) {
                    descriptionTextValue = liveData.getValue();
                } else {
                    descriptionTextValue = null;
                }
            } else {
                descriptionTextValue = null;
            }
            // Slot 22 is getUserName, which is written into subtitleText.
            if ((dirtyFlags & 0x180400000L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getUserName();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(22, liveData);
                if (liveData != null) {
                    subtitleTextValue = liveData.getValue();
                } else {
                    subtitleTextValue = null;
                }
            } else {
                subtitleTextValue = null;
            }
            // Slot 23 is getHeaderImageUrl, loaded through loadImageFromUrl rather than
            // loadAvatar.
            if ((dirtyFlags & 0x180800000L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getHeaderImageUrl();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(23, liveData);
                if (liveData != null) {
                    headerImageUrl = liveData.getValue();
                } else {
                    headerImageUrl = null;
                }
            } else {
                headerImageUrl = null;
            }
            // Slot 24 is getFollowedCount, shown in detailText.
            if ((dirtyFlags & 0x181000000L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getFollowedCount();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(24, liveData);
                if (liveData != null) {
                    detailTextValue = liveData.getValue();
                } else {
                    detailTextValue = null;
                }
            } else {
                detailTextValue = null;
            }
            // Slot 25 is getCreatedAtText, shown in dateText.
            if ((dirtyFlags & 0x182000000L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getCreatedAtText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(25, liveData);
                if (liveData != null) {
                    dateTextValue = liveData.getValue();
                } else {
                    dateTextValue = null;
                }
            } else {
                dateTextValue = null;
            }
            if ((dirtyFlags & 0x184000000L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getFollowingSecondUserImageUrl();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(26, liveData);
                if (liveData != null) {
                    secondIconUrl = liveData.getValue();
                } else {
                    secondIconUrl = null;
                }
            } else {
                secondIconUrl = null;
            }
            // Slot 27 is getFollowingThirdUserVisibility. It is a boxed value like those of the
            // first and second icons.
            if ((dirtyFlags & 0x188000000L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getFollowingThirdUserVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(27, liveData);
                if (liveData != null) {
                    thirdIconVisible = liveData.getValue();
                } else {
                    thirdIconVisible = null;
                }
            } else {
                thirdIconVisible = null;
            }
            // Slot 28 is isVisibleBirthDate, one value that drives the visibility of both
            // followerCountText and followInfoText.
            if ((dirtyFlags & 0x190000000L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.isVisibleBirthDate();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(28, liveData);
                if (liveData != null) {
                    followerCountVisible = liveData.getValue();
                } else {
                    followerCountVisible = null;
                }
            } else {
                followerCountVisible = null;
            }
            // Slot 29 is isVisiblePlaceholder, one value that drives three views: dividerView,
            // separatorView and secondaryContainer.
            if ((dirtyFlags & 0x1a0000000L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.isVisiblePlaceholder();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(29, liveData);
                if (liveData != null) {
                    separatorVisible = liveData.getValue();
                } else {
                    separatorVisible = null;
                }
            } else {
                separatorVisible = null;
            }
            // Slot 30 is getFollowingUsersInfoVisibility. It is unboxed and applied to
            // headerLayout.
            if ((dirtyFlags & 0x1c0000000L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getFollowingUsersInfoVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(30, liveData);
                iconsContainerVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                iconsContainerVisible = false;
            }
        } else {
            // These defaults only satisfy definite assignment. With no bit set, none of the writes
            // below runs.
            firstIconVisible = null;
            followed = false;
            followInfoTextValue = null;
            secondaryButtonVisible = false;
            noticeTextVisible = false;
            requestContainerVisible = false;
            idTextValue = null;
            infoLayoutVisible = false;
            badgeVisible = null;
            secondIconVisible = null;
            thirdIconUrl = null;
            separatorVisible = null;
            firstIconUrl = null;
            iconsCaptionValue = null;
            followButtonVisible = false;
            userIconUrl = null;
            idTextVisible = false;
            requestTextValue = null;
            markVisible = null;
            statusTextVisible = false;
            statusTextValue = null;
            profileTextValue = null;
            descriptionTextValue = null;
            subtitleTextValue = null;
            headerImageUrl = null;
            detailTextValue = null;
            dateTextValue = null;
            secondIconUrl = null;
            thirdIconVisible = null;
            followerCountVisible = null;
            iconsContainerVisible = false;
        }
        // From here on, each write repeats the exact mask of the fetch that produced its value. A
        // mask changed on one side without the other would either write a stale default or miss an
        // update.
        if ((dirtyFlags & 0x180000010L) != 0L) {
            ViewExtensionsKt.setVisibleIfNotNull(this.infoLayout, infoLayoutVisible);
        }
        if ((dirtyFlags & 0x1a0000000L) != 0L) {
            ViewExtensionsKt.setVisibleIfNotNull(this.dividerView, separatorVisible);
            ViewExtensionsKt.setVisibleIfNotNull(this.separatorView, separatorVisible);
            ViewExtensionsKt.setVisibleIfNotNull(this.secondaryContainer, separatorVisible);
        }
        if ((dirtyFlags & 0x180000001L) != 0L) {
            ViewExtensionsKt.setVisibleIfNotNull(this.editProfileButtonView, secondaryButtonVisible);
        }
        // The followed state (bit 20) and the visibility (bit 12) are separate writes, so either
        // can change alone.
        if ((dirtyFlags & 0x180100000L) != 0L) {
            FollowButtonView followButton = this.followButton;
            followButton.setFollowed(followed);
        }
        if ((dirtyFlags & 0x180001000L) != 0L) {
            ViewExtensionsKt.setVisibleIfNotNull(this.followButton, followButtonVisible);
        }
        if ((dirtyFlags & 0x180200000L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, descriptionTextValue);
        }
        if ((dirtyFlags & 0x180400000L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextValue);
        }
        // Each icon takes its visibility and its image URL from different bits. The first icon,
        // for example, uses bit 2 for visibility and bit 9 for its URL.
        if ((dirtyFlags & 0x180000004L) != 0L) {
            ViewExtensionsKt.setVisibleIfNotNull(this.firstIconImageView, firstIconVisible);
        }
        if ((dirtyFlags & 0x180000200L) != 0L) {
            ViewExtensionsKt.loadAvatar(this.firstIconImageView, firstIconUrl);
        }
        if ((dirtyFlags & 0x180000002L) != 0L) {
            ViewExtensionsKt.setVisibleIfNotNull(this.secondIconImageView, secondIconVisible);
        }
        if ((dirtyFlags & 0x184000000L) != 0L) {
            ViewExtensionsKt.loadAvatar(this.secondIconImageView, secondIconUrl);
        }
        if ((dirtyFlags & 0x188000000L) != 0L) {
            ViewExtensionsKt.setVisibleIfNotNull(this.thirdIconImageView, thirdIconVisible);
        }
        if ((dirtyFlags & 0x180000100L) != 0L) {
            ViewExtensionsKt.loadAvatar(this.thirdIconImageView, thirdIconUrl);
        }
        if ((dirtyFlags & 0x1c0000000L) != 0L) {
            ViewExtensionsKt.setVisibleIfNotNull(this.headerLayout, iconsContainerVisible);
        }
        if ((dirtyFlags & 0x180000800L) != 0L) {
            TextViewBindingAdapter.setText(this.iconsCaptionText, iconsCaptionValue);
        }
        if ((dirtyFlags & 0x180800000L) != 0L) {
            ViewExtensionsKt.loadImageFromUrl(this.headerImageView, headerImageUrl);
        }
        if ((dirtyFlags & 0x180000020L) != 0L) {
            ViewExtensionsKt.setVisibleIfNotNull(this.noticeText, noticeTextVisible);
        }
        if ((dirtyFlags & 0x182000000L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, dateTextValue);
        }
        // followInfoText gets its visibility from bit 28 here and its text from bit 10 just below.
        // On a full pass both writes run, visibility first.
        if ((dirtyFlags & 0x190000000L) != 0L) {
            ViewExtensionsKt.setVisibleIfNotNull(this.followerCountText, followerCountVisible);
            ViewExtensionsKt.setVisibleIfNotNull(this.followInfoText, followerCountVisible);
        }
        if ((dirtyFlags & 0x180000400L) != 0L) {
            TextViewBindingAdapter.setText(this.followInfoText, followInfoTextValue);
        }
        if ((dirtyFlags & 0x181000000L) != 0L) {
            TextViewBindingAdapter.setText(this.detailText, detailTextValue);
        }
        if ((dirtyFlags & 0x180080000L) != 0L) {
            TextViewBindingAdapter.setText(this.profileText, profileTextValue);
        }
        if ((dirtyFlags & 0x180000080L) != 0L) {
            ViewExtensionsKt.setVisibleIfNotNull(this.settingImageView, badgeVisible);
        }
        // Only bit 32 is tested, so the background color is set on the first pass and after
        // invalidateAll, never after setUser or a LiveData change. A mask of 0x80000000 alone
        // skips this write.
        if ((0x100000000L & dirtyFlags) != 0L) {
            View backgroundView = this.headerBackgroundView;
            backgroundView.setBackgroundColor(ViewDataBinding.getColorFromResource(backgroundView, R.color.background_white_gray));
        }
        if ((dirtyFlags & 0x180002000L) != 0L) {
            ViewExtensionsKt.loadAvatar(this.userIconImageView, userIconUrl);
        }
        // statusText takes its text from bit 18 and its visibility from bit 17, so either one can
        // update without the other.
        if ((0x180040000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
        }
        if ((0x180020000L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setVisibleIfNotNull(this.statusText, statusTextVisible);
        }
        if ((dirtyFlags & 0x180000040L) != 0L) {
            ViewExtensionsKt.setVisibleIfNotNull(this.requestContainer, requestContainerVisible);
        }
        if ((0x180010000L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setVisibleIfNotNull(this.otherImageView, markVisible);
        }
        // idText text comes from bit 3 and its visibility from bit 14, written in that order when
        // both are set.
        if ((dirtyFlags & 0x180000008L) != 0L) {
            TextViewBindingAdapter.setText(this.idText, idTextValue);
        }
        if ((0x180004000L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setVisibleIfNotNull(this.idText, idTextVisible);
        }
        // This write is the last one, and it is the only one keyed to bit 15 (getRequestText).
        if ((dirtyFlags & 0x180008000L) != 0L) {
            TextViewBindingAdapter.setText(this.requestText, requestTextValue);
        }
    }
}
