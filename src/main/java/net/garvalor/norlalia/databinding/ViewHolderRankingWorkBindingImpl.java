/*
 * Keeps a bit mask, mDirtyFlags, of which inputs have changed since the last pass, and
 * executeBindings reads and writes only the groups of views those inputs feed. setViewModel sets
 * bit 0x8. A change in one of the three observed LiveData values reaches onFieldChange, which sets
 * 0x1, 0x2 or 0x4. invalidateAll sets 0x10. executeBindings takes a snapshot of the mask and
 * clears it, then re-reads the changed values, moves its LiveData observers and pushes the values
 * into the views. Every read or write of the mask is done while synchronized on this object, so
 * changes from other threads are not lost between passes.
 */
package net.garvalor.norlalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewHolderRankingWorkBindingImpl extends ViewHolderRankingWorkBinding {

    /**
     * Both tables are null: there are no included layouts and no views located by id alone, so
     * mapBindings finds all five views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewHolderRankingWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array: the root at index 0 and four children, matching
        // the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewHolderRankingWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed slots, numbered 0 to 2; onFieldChange and updateLiveDataRegistration use the
        // same numbers.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (net.garvalor.norlalia.component.HeartView) bindings[4]
            , (net.garvalor.norlalia.component.DotSquareImageView) bindings[1]
            , (net.garvalor.norlalia.component.DotImageView) bindings[2]
            , (net.garvalor.norlalia.view.MisakiTextView) bindings[3]
            );
        // The tags that let mapBindings find each view are cleared once the views are stored in
        // fields.
        this.container.setTag(null);
        this.heartImageView.setTag(null);
        this.imageView.setTag(null);
        this.rankImageView.setTag(null);
        this.rankTextView.setTag(null);
        setRootTag(root);
        // The first pass therefore recomputes every group, even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every group mask (0x19, 0x1a, 0x18 and 0x1c), so this forces a
                // full pass; for example 0x19 & 0x10 is 0x10, which is nonzero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending rebind is any set bit. The field starts as all ones and stays nonzero
            // until a pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the binding id of viewModel
        if (15 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.work.ranking.RankingWorkViewModel) variable);
        }
        else {
            // Any id other than 15 is rejected with false and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is part of every group mask, so the next pass re-reads all values from the new model
     * and moves the three LiveData registrations onto its objects. The change is then announced
     * under property id 15, and a rebind is scheduled.
     */
    public void setViewModel(@Nullable net.garvalor.norlalia.ui.work.ranking.RankingWorkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. A true result tells the
        // base class that the binding is now dirty and needs a rebind. An unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLikedWithAnimation((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Boolean, java.lang.Boolean>>) object, fieldId);
            case 2 :
                return onChangeViewModelLikeButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelImageUrl, int fieldId) {
        // LiveData changes arrive with field id 0. Any other id leaves the mask untouched and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLikedWithAnimation(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Boolean, java.lang.Boolean>> ViewModelLikedWithAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLikeButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLikeButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step, so a change arriving during this pass
        // sets a bit that the next pass will see.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUrlGet = null;
        int viewModelRankImageResource = 0;
        androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Boolean, java.lang.Boolean>> viewModelLikedWithAnimation = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLikeButtonEnabledGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLikeButtonEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelImageUrl = null;
        net.garvalor.norlalia.ui.work.ranking.RankingWorkViewModel viewModel = mViewModel;
        java.lang.String viewModelRankTextGet = null;
        kotlin.Pair<java.lang.Boolean, java.lang.Boolean> viewModelLikedWithAnimationGet = null;
        java.lang.Boolean viewModelLikeButtonEnabledGet = null;

        // 0x1f covers all five flags; if none is set, no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {



                // read viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The null check is done once. With a null model every value keeps its default
                // (null, 0 or false) and the views are filled with those defaults, with no
                // exception thrown.
                viewModelJavaLangObjectNull = (viewModel) != (null);


                // 0x19 = 0x1 (imageUrl) | 0x8 (viewModel) | 0x10 (invalidateAll). If only
                // likeButtonEnabled changed, 0x4 & 0x19 is 0 and this group is skipped.
                if ((dirtyFlags & 0x19L) != 0) {


                        // read viewModel.imageUrl
                        viewModelImageUrl = null;
                        if (viewModelJavaLangObjectNull) {
                            viewModelImageUrl = viewModel.getImageUrl();
                        }

                    // The call is made even when the value is null. Slot 0 then drops the observer
                    // it held on the previous model's LiveData and follows only the current one.
                    updateLiveDataRegistration(0, viewModelImageUrl);


                    if (viewModelImageUrl != null) {
                        // read viewModel.imageUrl.get()
                        viewModelImageUrlGet = viewModelImageUrl.getValue();
                    }
                }
                // 0x1a = 0x2 (likedWithAnimation) | 0x8 | 0x10.
                if ((dirtyFlags & 0x1aL) != 0) {


                        // read viewModel.likedWithAnimation
                        viewModelLikedWithAnimation = null;
                        if (viewModelJavaLangObjectNull) {
                            viewModelLikedWithAnimation = viewModel.getLikedWithAnimation();
                        }

                    updateLiveDataRegistration(1, viewModelLikedWithAnimation);


                    if (viewModelLikedWithAnimation != null) {
                        // read viewModel.likedWithAnimation.get()
                        viewModelLikedWithAnimationGet = viewModelLikedWithAnimation.getValue();
                    }
                }
                // 0x18 is just viewModel and invalidateAll. rankText and rankImageResource are
                // plain getters with no observer, so they refresh only when a model is set or
                // everything is invalidated.
                if ((dirtyFlags & 0x18L) != 0) {



                        // read viewModel.rankText
                        viewModelRankTextGet = null;
                        // read viewModel.rankImageResource
                        viewModelRankImageResource = 0;
                    if (viewModelJavaLangObjectNull) {


                        viewModelRankTextGet = viewModel.getRankText();
                        viewModelRankImageResource = viewModel.getRankImageResource();
                    }
                }
                // 0x1c = 0x4 (likeButtonEnabled) | 0x8 | 0x10.
                if ((dirtyFlags & 0x1cL) != 0) {


                        // read viewModel.likeButtonEnabled
                        viewModelLikeButtonEnabled = null;
                        if (viewModelJavaLangObjectNull) {
                            viewModelLikeButtonEnabled = viewModel.getLikeButtonEnabled();
                        }

                    updateLiveDataRegistration(2, viewModelLikeButtonEnabled);


                    if (viewModelLikeButtonEnabled != null) {
                        // read viewModel.likeButtonEnabled.get()
                        viewModelLikeButtonEnabledGet = viewModelLikeButtonEnabled.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.likeButtonEnabled.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLikeButtonEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLikeButtonEnabledGet);
                }
        }
        // All values are read before any view is written. Each write below reuses its group's
        // mask, so a view is set only when its input was just recomputed.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.heartImageView.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLikeButtonEnabledGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The Pair is passed as it is, and it may be null when the LiveData is empty or the
            // model is null.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.liked(this.heartImageView, viewModelLikedWithAnimationGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setImageUrl(this.imageView, viewModelImageUrlGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.rankImageView.setImageResource(viewModelRankImageResource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankTextView, viewModelRankTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imageUrl
        flag 1 (0x2L): viewModel.likedWithAnimation
        flag 2 (0x4L): viewModel.likeButtonEnabled
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
