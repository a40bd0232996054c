/*
 * Binds a thread row's views to a WorkThreadViewModel through a bit mask in mDirtyFlags.
 * setViewModel, invalidateAll or a change in one of four observed LiveData values sets a bit and
 * requests a rebind. executeBindings later takes and clears the mask under the lock, rereads only
 * the values whose bits are set and pushes them into the matching views. Plain getters on the view
 * model (author icon URL, date, text, user name, like-button state) are read only when the view
 * model is replaced or everything is invalidated, so new values from them appear only after
 * setViewModel or invalidateAll. The four LiveData values (translate-container visibility, liked
 * state, translated text and translating info type) each own one observer slot and one dirty bit,
 * and the constructor calls invalidateAll so the first pass binds every view.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.InfoView;

/**
 * Concrete binding for the thread row: the view fields and mViewModel it writes are inherited, and
 * this class adds the dirty-bit bookkeeping, the observer slots and the three views the parent
 * does not expose.
 */
public class ViewHolderWorkThreadBindingImpl extends ViewHolderWorkThreadBinding  {

    /**
     * No included layouts are bound in this row, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id instead of by binding tag, with the slot each one lands in within
        // the bindings array; for example after_translation_text_view ends up in bindings[11],
        // which is the first view handed to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.after_translation_text_view, 11);
        sViewsWithIds.put(R.id.reply_count_text_view, 12);
        sViewsWithIds.put(R.id.menu_image_view, 13);
        sViewsWithIds.put(R.id.like_button_anchor_space, 14);
    }
    /**
     * These views are kept only here because the parent has no field for them: rootLayout is slot
     * 0, infoView slot 6 and mboundView8 slot 9.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final InfoView infoView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;

    public ViewHolderWorkThreadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 15 slots (0 to 14) using the
        // layout's tags and sViewsWithIds, and the private constructor then casts each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewHolderWorkThreadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData observer slots, matching the four cases in onFieldChange;
        // views are passed in the order the parent constructor declares them, which is why the
        // slot numbers run out of sequence.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[11]
            , (net.garvalor.norlalia.component.DotImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Space) bindings[14]
            , (net.garvalor.norlalia.component.HeartView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (net.garvalor.norlalia.component.DotImageView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (net.garvalor.norlalia.component.UserNameView) bindings[2]
            );
        // Clears the tags that mapBindings used to find each tagged view; the views found by id
        // (slots 11 to 14) are not touched here.
        this.authorIconImageView.setTag(null);
        this.dateTextView.setTag(null);
        this.likeImageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoView = (net.garvalor.norlalia.component.InfoView) bindings[6];
        this.infoView.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView8.setTag(null);
        this.profileImageView.setTag(null);
        this.textTextView.setTag(null);
        this.translatedTextTextView.setTag(null);
        this.translationContainer.setTag(null);
        this.userNameTextView.setTag(null);
        // Stores this binding on the root view so a later lookup on that view returns it, then
        // invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The mask is assigned, not ORed, because 0x20 is part of every mask in executeBindings,
        // so the next pass rereads every value and re-registers all four observers anyway.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the mask, and again
            // after any setter call or observed change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16, the id this layout uses for its view model, is applied; any other
        // id returns false so the caller can tell the value was not taken.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.work.detail.WorkThreadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.garvalor.norlalia.ui.work.detail.WorkThreadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 marks the view model as replaced; it is in every mask below, so the next
            // pass rereads all getters and moves all four observers to the new model's LiveData.
            mDirtyFlags |= 0x10L;
        }
        // Listeners on this binding are told the variable changed, and requestRebind schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 translate-container
        // visibility, 1 liked-with-animation, 2 translated text, 3 translating info type; an
        // unknown slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVisibleTranslateContainer((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLikedWithAnimation((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Boolean, java.lang.Boolean>>) object, fieldId);
            case 2 :
                return onChangeViewModelTranslatedText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTranslatingInfoType((androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleTranslateContainer(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleTranslateContainer, int fieldId) {
        // Only fieldId 0 is acted on; it sets bit 0x1 and returns true so a rebind follows, while
        // any other id leaves the mask as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLikedWithAnimation(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Boolean, java.lang.Boolean>> ViewModelLikedWithAnimation, int fieldId) {
        // Same pattern for slot 1, marking bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTranslatedText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTranslatedText, int fieldId) {
        // Same pattern for slot 2, marking bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTranslatingInfoType(androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> ViewModelTranslatingInfoType, int fieldId) {
        // Same pattern for slot 3, marking bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock before any value is read, so a change
        // that arrives during this pass sets its bit again for the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAuthorProfileImageUrl = null;
        net.garvalor.norlalia.component.InfoView.Type viewModelTranslatingInfoTypeGetValue = null;
        boolean viewModelLikeButtonEnabled = false;
        // Read once into a local so the whole pass uses one view model; when it is null, every
        // value below keeps its default of null, false or 0.
        net.garvalor.norlalia.ui.work.detail.WorkThreadViewModel viewModel = mViewModel;
        java.lang.String viewModelTextGetValue = null;
        java.lang.String viewModelTranslatedTextGetValue = null;
        java.lang.String viewModelUserName = null;
        boolean viewModelVisibleLikeButton = false;
        int viewModelCreatedAt = 0;
        java.lang.String viewModelProfileImageUrl = null;
        kotlin.Pair viewModelLikedWithAnimationGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleTranslateContainer = null;
        java.lang.Boolean viewModelIsVisibleTranslateContainerGetValue = null;
        androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Boolean, java.lang.Boolean>> viewModelLikedWithAnimation = null;
        boolean viewModelVisibleAuthorProfileImageOnLikeButton = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTranslatedText = null;
        androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> viewModelTranslatingInfoType = null;
        boolean viewModelIsVisibleTranslateContainerJavaLangObjectNull = false;

        // 0x3f covers all six bits, and each inner block runs when its own LiveData bit or either
        // view-model bit (0x10, 0x20) is set. Example: after translatedText changes, dirtyFlags is
        // 0x4, so only the 0x34 block runs and only translatedTextTextView is updated below.
        if ((dirtyFlags & 0x3fL) != 0) {


        // These are plain getters with no observer, so they are reread only under 0x10 or 0x20.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.authorProfileImageUrl
                    viewModelAuthorProfileImageUrl = viewModel.getAuthorProfileImageUrl();
                    // read viewModel.createdAt
                    viewModelCreatedAt = viewModel.getCreatedAt();
                    // read viewModel.likeButtonEnabled
                    viewModelLikeButtonEnabled = viewModel.getLikeButtonEnabled();
                    // read viewModel.text
                    viewModelTextGetValue = viewModel.getText();
                    // read viewModel.visibleLikeButton
                    viewModelVisibleLikeButton = viewModel.isVisibleLikeButton();
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                    // read viewModel.profileImageUrl
                    viewModelProfileImageUrl = viewModel.getProfileImageUrl();
                    // read viewModel.visibleAuthorProfileImageOnLikeButton
                    viewModelVisibleAuthorProfileImageOnLikeButton = viewModel.isVisibleAuthorProfileImageOnLikeButton();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isVisibleTranslateContainer
                    viewModelIsVisibleTranslateContainer = viewModel.isVisibleTranslateContainer();
                }
                // Moves observer slot 0 onto the current LiveData and drops any earlier one; with
                // a null view model it passes null and leaves the slot unobserved.
                updateLiveDataRegistration(0, viewModelIsVisibleTranslateContainer);


                // A null LiveData or a null value leaves the Boolean null, and safeUnbox then
                // yields false for setVisibilityFlag.
                if (viewModelIsVisibleTranslateContainer != null) {
                    // read viewModel.isVisibleTranslateContainer.getValue()
                    viewModelIsVisibleTranslateContainerGetValue = viewModelIsVisibleTranslateContainer.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVisibleTranslateContainer.getValue())
                viewModelIsVisibleTranslateContainerJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleTranslateContainerGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.likedWithAnimation
                    viewModelLikedWithAnimation = viewModel.getLikedWithAnimation();
                }
                // Slot 1: the Pair is handed to liked as it is, including null when the LiveData
                // or its value is null.
                updateLiveDataRegistration(1, viewModelLikedWithAnimation);


                if (viewModelLikedWithAnimation != null) {
                    // read viewModel.likedWithAnimation.getValue()
                    viewModelLikedWithAnimationGetValue = viewModelLikedWithAnimation.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.translatedText
                    viewModelTranslatedText = viewModel.getTranslatedText();
                }
                updateLiveDataRegistration(2, viewModelTranslatedText);


                if (viewModelTranslatedText != null) {
                    // read viewModel.translatedText.getValue()
                    viewModelTranslatedTextGetValue = viewModelTranslatedText.getValue();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.translatingInfoType
                    viewModelTranslatingInfoType = viewModel.getTranslatingInfoType();
                }
                // Slot 3: a null type reaches setInfoType unchanged when the LiveData or its value
                // is null.
                updateLiveDataRegistration(3, viewModelTranslatingInfoType);


                if (viewModelTranslatingInfoType != null) {
                    // read viewModel.translatingInfoType.getValue()
                    viewModelTranslatingInfoTypeGetValue = viewModelTranslatingInfoType.getValue();
                }
        }
        }
        // View updates use the same masks as the reads above, so each view is touched only when
        // one of its inputs is dirty.
        if ((dirtyFlags & 0x30L) != 0) {

            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setProfileImageUrl(this.authorIconImageView, viewModelAuthorProfileImageUrl);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setCreatedAt(this.dateTextView, viewModelCreatedAt);
            // likeImageView's enabled state and visibility come from plain getters here, while the
            // Pair from likedWithAnimation is applied to it separately under 0x32.
            this.likeImageView.setEnabled(viewModelLikeButtonEnabled);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.likeImageView, viewModelVisibleLikeButton);
            // mboundView8 is the slot-9 container whose visibility follows
            // visibleAuthorProfileImageOnLikeButton.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisible(this.mboundView8, viewModelVisibleAuthorProfileImageOnLikeButton);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setProfileImageUrl(this.profileImageView, viewModelProfileImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTextView, viewModelTextGetValue);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setUserName(this.userNameTextView, viewModelUserName);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            net.garvalor.norlalia.extension.DatabindingExtensionsKt.liked(this.likeImageView, viewModelLikedWithAnimationGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setInfoType(this.infoView, viewModelTranslatingInfoTypeGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.translatedTextTextView, viewModelTranslatedTextGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Receives false whenever the view model, its LiveData or the value is null.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.translationContainer, viewModelIsVisibleTranslateContainerJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isVisibleTranslateContainer
        flag 1 (0x2L): viewModel.likedWithAnimation
        flag 2 (0x4L): viewModel.translatedText
        flag 3 (0x8L): viewModel.translatingInfoType
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
