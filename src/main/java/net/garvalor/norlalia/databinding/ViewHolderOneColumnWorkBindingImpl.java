/*
 * Copies values from a OneColumnWorkViewModel into the one-column work views and keeps them
 * current by observing six of the model's LiveData. Each source of change sets one bit in
 * mDirtyFlags: a LiveData update through onFieldChange, a new model through setViewModel, or
 * invalidateAll. requestRebind later runs executeBindings, which takes and clears the flags under
 * the lock, re-reads and re-registers only the LiveData whose bits are set, and calls binding
 * adapters on the affected views. A new model or a full invalidation refreshes every bound view,
 * while a single LiveData change refreshes only its own view.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public class ViewHolderOneColumnWorkBindingImpl extends ViewHolderOneColumnWorkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views needing only a reference are found by id into slots 6 to 10; slots 0 to 5 are the
        // root and the views carrying binding expressions, found by their binding tags.
        sViewsWithIds.put(R.id.user_event_container, 6);
        sViewsWithIds.put(R.id.event_badge_image_view, 7);
        sViewsWithIds.put(R.id.user_event_text_view, 8);
        sViewsWithIds.put(R.id.title_text_view, 9);
        sViewsWithIds.put(R.id.profile_clickable_view, 10);
    }

    public ViewHolderOneColumnWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, five bound views and five id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewHolderOneColumnWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per observed LiveData, matching registration slots 0 to 5 in
        // executeBindings.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (net.garvalor.norlalia.component.LikeView) bindings[2]
            , (android.view.View) bindings[10]
            , (net.garvalor.norlalia.component.DotSquareImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // The binding tags on the root and the tagged views have been consumed, so they are
        // cleared before setRootTag attaches this binding to the root.
        this.captionTextView.setTag(null);
        this.container.setTag(null);
        this.imageView.setTag(null);
        this.likeImageView.setTag(null);
        this.profileImageView.setTag(null);
        this.userNameTextView.setTag(null);
        setRootTag(root);
        // Forces a first full pass; with no model set yet, every bound view receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-invalidate bit; it lies in every per-view mask from 0xc1 to
                // 0xe0, so the next pass refreshes all bound views.
                mDirtyFlags = 0x80L;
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
        // 16 is the id of the viewModel variable, the same id setViewModel passes to
        // notifyPropertyChanged; any other id is rejected with false.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.work.common.OneColumnWorkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.garvalor.norlalia.ui.work.common.OneColumnWorkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every per-view mask, so a new model, or null, re-reads all six
            // LiveData and moves each registration to the new model's objects.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of this binding's viewModel property before the rebind is queued.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; each slot maps to
        // one dirty bit from 0x1 to 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLikedWithAnimation((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Boolean, java.lang.Boolean>>) object, fieldId);
            case 1 :
                return onChangeViewModelIsVisibleCaption((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelProfileImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCaption((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLikedWithAnimation(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Boolean, java.lang.Boolean>> ViewModelLikedWithAnimation, int fieldId) {
        // LiveData observers report with fieldId 0; returning true makes the base class request a
        // rebind, in which only views whose mask contains 0x1 are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleCaption(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelIsVisibleCaption, int fieldId) {
        // Sets 0x2, which only the caption visibility mask 0xc2 includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaption(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCaption, int fieldId) {
        // Sets 0x20, which only the caption text mask 0xe0 includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared inside the lock, so a change arriving during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCaptionGetValue = null;
        java.lang.String viewModelUserNameGetValue = null;
        // Read once into a local so the whole pass works against one model.
        net.garvalor.norlalia.ui.work.common.OneColumnWorkViewModel viewModel = mViewModel;
        java.lang.String viewModelProfileImageUrlGetValue = null;
        kotlin.Pair<java.lang.Boolean, java.lang.Boolean> viewModelLikedWithAnimationGetValue = null;
        java.lang.Boolean viewModelIsVisibleCaptionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCaption = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileImageUrl = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelIsVisibleCaption = null;
        java.lang.String viewModelImageUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelImageUrl = null;
        androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Boolean, java.lang.Boolean>> viewModelLikedWithAnimation = null;

        // 0xff covers all eight bits; with none set, nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // Worked example: likedWithAnimation emits, so dirty is 0x1; 0x1 & 0xc1 is nonzero,
            // while 0x1 & 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0 are all zero, so only likeImageView is
            // updated.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewModel == null ? null : viewModel.likedWithAnimation
                    viewModelLikedWithAnimation = (viewModel != null) ? viewModel.getLikedWithAnimation() : null;

                    // Moves slot 0's observer to the current LiveData; a null model passes null,
                    // which drops the old observation. Updates are delivered only while a
                    // LifecycleOwner is set on the binding.
                    updateLiveDataRegistration(0, viewModelLikedWithAnimation);
                if((dirtyFlags & 0xc1L) != 0) {
                    // If the LiveData holds no value yet, getValue gives null and the adapter
                    // receives null.
                    if(viewModelLikedWithAnimation != null) {
                        // read viewModel.likedWithAnimation.getValue()
                        viewModelLikedWithAnimationGetValue = viewModelLikedWithAnimation.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read viewModel == null ? null : viewModel.isVisibleCaption
                    viewModelIsVisibleCaption = (viewModel != null) ? viewModel.isVisibleCaption() : null;

                    updateLiveDataRegistration(1, viewModelIsVisibleCaption);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelIsVisibleCaption != null) {
                        // read viewModel.isVisibleCaption.getValue()
                        viewModelIsVisibleCaptionGetValue = viewModelIsVisibleCaption.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read viewModel == null ? null : viewModel.imageUrl
                    viewModelImageUrl = (viewModel != null) ? viewModel.getImageUrl() : null;

                    updateLiveDataRegistration(2, viewModelImageUrl);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelImageUrl != null) {
                        // read viewModel.imageUrl.getValue()
                        viewModelImageUrlGetValue = viewModelImageUrl.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read viewModel == null ? null : viewModel.userName
                    viewModelUserName = (viewModel != null) ? viewModel.getUserName() : null;

                    updateLiveDataRegistration(3, viewModelUserName);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelUserName != null) {
                        // read viewModel.userName.getValue()
                        viewModelUserNameGetValue = viewModelUserName.getValue();
                    }
                }
            }
            // profileImageUrl uses mask 0xd0, its own bit 0x10 plus the model and invalidate bits.
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read viewModel == null ? null : viewModel.profileImageUrl
                    viewModelProfileImageUrl = (viewModel != null) ? viewModel.getProfileImageUrl() : null;

                    updateLiveDataRegistration(4, viewModelProfileImageUrl);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelProfileImageUrl != null) {
                        // read viewModel.profileImageUrl.getValue()
                        viewModelProfileImageUrlGetValue = viewModelProfileImageUrl.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read viewModel == null ? null : viewModel.caption
                    viewModelCaption = (viewModel != null) ? viewModel.getCaption() : null;

                    updateLiveDataRegistration(5, viewModelCaption);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelCaption != null) {
                        // read viewModel.caption.getValue()
                        viewModelCaptionGetValue = viewModelCaption.getValue();
                    }
                }
            }
        }
        // Text and visibility of captionTextView are set in separate blocks, so a change to
        // isVisibleCaption alone (0x2) leaves the text untouched.
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionTextView, viewModelCaptionGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Each adapter gets the value exactly as read, null included.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.captionTextView, viewModelIsVisibleCaptionGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setGifImageUrl(this.imageView, viewModelImageUrlGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // liked receives the whole Pair, or null when the model or its value is absent.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.liked(this.likeImageView, viewModelLikedWithAnimationGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setImageUrl(this.profileImageView, viewModelProfileImageUrlGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameTextView, viewModelUserNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.likedWithAnimation
        flag 1 (0x2L): viewModel.isVisibleCaption
        flag 2 (0x4L): viewModel.imageUrl
        flag 3 (0x8L): viewModel.userName
        flag 4 (0x10L): viewModel.profileImageUrl
        flag 5 (0x20L): viewModel.caption
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
