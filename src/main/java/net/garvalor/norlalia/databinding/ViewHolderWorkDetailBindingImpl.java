/*
 * Keeps the views of the work detail row in step with a WorkDetailViewHolderViewModel. The
 * constructor maps the inflated tree into an array, hands its views to the base class, then calls
 * invalidateAll to schedule a first full pass. setViewModel and six LiveData observers set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, re-reads only the
 * values behind them, re-registers the LiveData it read and pushes the results into the views. All
 * reads and writes of mDirtyFlags happen inside synchronized(this), so a bit set by a setter and
 * the clearing at the start of a pass cannot overwrite each other.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.garvalor.norlalia.R;

public class ViewHolderWorkDetailBindingImpl extends ViewHolderWorkDetailBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 10–15 for views that only have an id and no binding
        // expression, so mapBindings can place them in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.color_palette_container, 10);
        sViewsWithIds.put(R.id.work_palette_view, 11);
        sViewsWithIds.put(R.id.event_badge_image_view, 12);
        sViewsWithIds.put(R.id.title_text_view, 13);
        sViewsWithIds.put(R.id.caption_text_view, 14);
        sViewsWithIds.put(R.id.info_container_view, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewHolderWorkDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one slot for each index 0–15 read in the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewHolderWorkDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable fields, matching the LiveData slots 0–5 registered
        // in executeBindings. The views must be passed in the exact parameter order of the base
        // constructor, not in index order.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (net.garvalor.norlalia.component.LikeView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (net.garvalor.norlalia.component.WorkPaletteView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Slots 0–9 hold views with binding expressions. Their tags were read by mapBindings to
        // find them and are cleared now that the array is built.
        this.imageView.setTag(null);
        this.likeCountContainer.setTag(null);
        this.likeCountTextView.setTag(null);
        this.likeImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userEventContainer.setTag(null);
        this.userEventTextView.setTag(null);
        this.workSizeTextView.setTag(null);
        this.workUpdatedAtTextView.setTag(null);
        this.workUploadInfoTextView.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the all-dirty bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops other pending bits without loss, because every
                // mask tested in executeBindings includes 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the same id passed to notifyPropertyChanged for the view model. Any other id
        // returns false and stores nothing. A value of the wrong type throws ClassCastException.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.work.detail.WorkDetailViewHolderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.garvalor.norlalia.ui.work.detail.WorkDetailViewHolderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every mask in executeBindings, so a new model re-reads all values
            // and moves all six observers onto the new model's LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slots 0–5 map to bits
        // 0x1–0x20. Returning true tells the base class a rebind is needed; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLikedWithAnimation((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Boolean, java.lang.Boolean>>) object, fieldId);
            case 1 :
                return onChangeViewModelIsVisibleUserEventText((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelUserEventText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUploadInfoText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelLikeCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLikedWithAnimation(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Boolean, java.lang.Boolean>> ViewModelLikedWithAnimation, int fieldId) {
        // Only the whole-value id BR._all marks the bit. Any other field id returns false and
        // causes no rebind. The five handlers below follow the same rule for their own bit.
        if (fieldId == net.garvalor.norlalia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleUserEventText(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleUserEventText, int fieldId) {
        if (fieldId == net.garvalor.norlalia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserEventText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserEventText, int fieldId) {
        if (fieldId == net.garvalor.norlalia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelImageUrl, int fieldId) {
        if (fieldId == net.garvalor.norlalia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUploadInfoText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUploadInfoText, int fieldId) {
        if (fieldId == net.garvalor.norlalia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLikeCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLikeCount, int fieldId) {
        if (fieldId == net.garvalor.norlalia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets a fresh bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserEventTextValue = null;
        kotlin.Pair<java.lang.Integer, java.lang.Integer> viewModelSizeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelImageUrl = null;
        java.lang.String viewModelImageUrlValue = null;
        java.lang.String viewModelUploadInfoTextValue = null;
        androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Boolean, java.lang.Boolean>> viewModelLikedWithAnimation = null;
        kotlin.Pair<java.lang.Boolean, java.lang.Boolean> viewModelLikedWithAnimationValue = null;
        java.lang.String viewModelLikeCountTextViewAndroidStringStringValueViewModelLikeCountJavaLangStringValueOfIntegerValueOfViewModelLikeCount = null;
        int viewModelCreatedAt = 0;
        int viewModelLikeCountContainerAndroidViewViewGONEViewModelLikeCountGreaterThanEqual = 0;
        boolean viewModelLikeCountGreaterThanEqual = false;
        java.lang.Integer viewModelLikeCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLikeCount = null;
        // The model is read once into a local. If it is null, every value keeps its default of
        // null, 0 or false.
        net.garvalor.norlalia.ui.work.detail.WorkDetailViewHolderViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserEventText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleUserEventText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUploadInfoText = null;
        boolean viewModelIsVisibleUserEventTextJavaLangBooleanTrue = false;
        java.lang.Boolean viewModelIsVisibleUserEventTextGetValue = null;

        if ((dirtyFlags & 0xc1L) != 0) {


                if (viewModel != null) {
                    // read viewModel.likedWithAnimation
                    viewModelLikedWithAnimation = viewModel.getLikedWithAnimation();
                }
                // Re-registering slot 0 on each pass moves the observer to the current model's
                // LiveData. With a null model it passes null, which drops the earlier observation.
                updateLiveDataRegistration(0, viewModelLikedWithAnimation);


                if (viewModelLikedWithAnimation != null) {
                    // read viewModel.likedWithAnimation.value
                    viewModelLikedWithAnimationValue = viewModelLikedWithAnimation.getValue();
                }
        }
        // createdAt and size are plain getters, not LiveData, so they refresh only on a new model
        // or a full invalidation. A later change inside the model stays unseen until then.
        if ((dirtyFlags & 0xc0L) != 0) {



                if (viewModel != null) {
                    // read viewModel.createdAt
                    viewModelCreatedAt = viewModel.getCreatedAt();
                    // read viewModel.size
                    viewModelSizeValue = viewModel.getSize();
                }
        }
        // A null model, null LiveData or null value all unbox to false here.
        if ((dirtyFlags & 0xc2L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isVisibleUserEventText
                    viewModelIsVisibleUserEventText = viewModel.isVisibleUserEventText();
                }
                updateLiveDataRegistration(1, viewModelIsVisibleUserEventText);


                if (viewModelIsVisibleUserEventText != null) {
                    // read viewModel.isVisibleUserEventText.value
                    viewModelIsVisibleUserEventTextGetValue = viewModelIsVisibleUserEventText.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVisibleUserEventText.value)
                viewModelIsVisibleUserEventTextJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleUserEventTextGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {



                if (viewModel != null) {
                    // read viewModel.userEventText
                    viewModelUserEventText = viewModel.getUserEventText();
                }
                updateLiveDataRegistration(2, viewModelUserEventText);


                if (viewModelUserEventText != null) {
                    // read viewModel.userEventText.value
                    viewModelUserEventTextValue = viewModelUserEventText.getValue();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {



                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                }
                updateLiveDataRegistration(3, viewModelImageUrl);


                if (viewModelImageUrl != null) {
                    // read viewModel.imageUrl.value
                    viewModelImageUrlValue = viewModelImageUrl.getValue();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {



                if (viewModel != null) {
                    // read viewModel.uploadInfoText
                    viewModelUploadInfoText = viewModel.getUploadInfoText();
                }
                updateLiveDataRegistration(4, viewModelUploadInfoText);


                if (viewModelUploadInfoText != null) {
                    // read viewModel.uploadInfoText.value
                    viewModelUploadInfoTextValue = viewModelUploadInfoText.getValue();
                }
        }
        // A null count unboxes to 0. The text is String.valueOf of the count, and the container is
        // VISIBLE only when the count is strictly above 0. For example, 3 gives "3" and VISIBLE,
        // while null gives "0" and GONE.
        if ((dirtyFlags & 0xe0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.likeCount
                    viewModelLikeCount = viewModel.getLikeCount();
                }
                updateLiveDataRegistration(5, viewModelLikeCount);


                if (viewModelLikeCount != null) {
                    // read viewModel.likeCount.value
                    viewModelLikeCountGetValue = viewModelLikeCount.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.likeCount.value)
                viewModelLikeCountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLikeCountGetValue);
                // read java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.likeCount.value))
                viewModelLikeCountTextViewAndroidStringStringValueViewModelLikeCountJavaLangStringValueOfIntegerValueOfViewModelLikeCount = java.lang.String.valueOf(viewModelLikeCountGetValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.likeCount.value) > 0
                viewModelLikeCountGreaterThanEqual = (viewModelLikeCountGetValue) > (0);
            // Records the branch taken as 0x200 when the count is above 0, else 0x100. This
            // changes only the local copy, not mDirtyFlags.
            if((dirtyFlags & 0xe0L) != 0) {
                if(viewModelLikeCountGreaterThanEqual) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.likeCount.value) > 0 ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelLikeCountContainerAndroidViewViewGONEViewModelLikeCountGreaterThanEqual = ((viewModelLikeCountGreaterThanEqual) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All writes come after all reads, and each view is touched only when its own mask
        // matches. For example, a like-count change (0x20) updates only likeCountContainer and
        // likeCountTextView.
        if ((dirtyFlags & 0xc8L) != 0) {

            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setGifImageUrl(this.imageView, viewModelImageUrlValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.likeCountContainer.setVisibility(viewModelLikeCountContainerAndroidViewViewGONEViewModelLikeCountGreaterThanEqual);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountTextView, viewModelLikeCountTextViewAndroidStringStringValueViewModelLikeCountJavaLangStringValueOfIntegerValueOfViewModelLikeCount);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Passes the whole pair, which may be null, to the liked adapter.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.liked(this.likeImageView, viewModelLikedWithAnimationValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.userEventContainer, viewModelIsVisibleUserEventTextJavaLangBooleanTrue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userEventTextView, viewModelUserEventTextValue);
        }
        // Same 0xc0 mask as the read of createdAt and size, so these two views update only with a
        // new model or a full invalidation.
        if ((dirtyFlags & 0xc0L) != 0) {

            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setSize(this.workSizeTextView, viewModelSizeValue);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setCreatedAt(this.workUpdatedAtTextView, viewModelCreatedAt);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workUploadInfoTextView, viewModelUploadInfoTextValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
