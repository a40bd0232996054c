/*
 * Keeps the upload screen's image view and info view in step with two MutableLiveData objects of
 * UploadWorkViewModel. Four flags mark pending work: 0x1 for infoType, 0x2 for image, 0x4 for the
 * model and 0x8 for a full refresh. LiveData changes arrive through onFieldChange and set 0x1 or
 * 0x2, and setViewModel sets 0x4. executeBindings then rereads and re-registers only what the
 * flags select and pushes the values into the two views. Every flag update holds the instance
 * lock.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.garvalor.norlalia.R;

public class FragmentUploadWorkBindingImpl extends FragmentUploadWorkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 7 are views that have ids only. Slot 0 is the root, and slots 1 and 2 are the
        // bound image and info views.
        sViewsWithIds.put(R.id.nested_scroll_view, 3);
        sViewsWithIds.put(R.id.image_container, 4);
        sViewsWithIds.put(R.id.edit_work_info_view, 5);
        sViewsWithIds.put(R.id.post_text_view_container, 6);
        sViewsWithIds.put(R.id.post_text_view, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentUploadWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array length, for indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentUploadWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: slot 0 is the infoType LiveData and slot 1 the image LiveData.
        // These match the ids passed to updateLiveDataRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (net.garvalor.norlalia.component.DotImageView) bindings[1]
            , (net.garvalor.norlalia.component.EditWorkInfoView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (net.garvalor.norlalia.component.InfoView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            );
        this.dotImageView.setTag(null);
        this.infoView.setTag(null);
        // The root ConstraintLayout is kept privately. Like the bound views, its tag is cleared
        // before setRootTag tags the root with this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in both masks 0xd and 0xe, so a full invalidate rewrites both
                // the image and the info type.
                mDirtyFlags = 0x8L;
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
        // 16 is the viewModel id, the same id reported to notifyPropertyChanged. Any other id
        // returns false.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.work.post.UploadWorkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.garvalor.norlalia.ui.work.post.UploadWorkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 also appears in both masks, so switching models rereads both LiveData fields and
            // moves the observers to the new model's objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast relies on slot 0 being registered only with the infoType
                // LiveData, and slot 1 only with the image LiveData.
                return onChangeViewModelInfoType((androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type>) object, fieldId);
            case 1 :
                return onChangeViewModelImage((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfoType(androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> ViewModelInfoType, int fieldId) {
        // Only fieldId 0 sets the flag and returns true. Any other id is ignored and reports no
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        net.garvalor.norlalia.component.InfoView.Type viewModelInfoTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<net.garvalor.norlalia.component.InfoView.Type> viewModelInfoType = null;
        android.graphics.Bitmap viewModelImageGetValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> viewModelImage = null;
        net.garvalor.norlalia.ui.work.post.UploadWorkViewModel viewModel = mViewModel;

        // 0xf is the union of all four flags. No flags means nothing to read or write.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd selects flags 0x1, 0x4 and 0x8: infoType changed, the model changed, or a full
            // refresh.
            if ((dirtyFlags & 0xdL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.infoType
                            viewModelInfoType = viewModel.getInfoType();
                        }
                        // Registering slot 0 makes later infoType changes call onFieldChange with
                        // localFieldId 0. A null here replaces any earlier registration in that
                        // slot, for example when the model is cleared.
                        updateLiveDataRegistration(0, viewModelInfoType);


                        // getValue may be null before any value is posted. Null is then passed on
                        // to setInfoType.
                        if (viewModelInfoType != null) {
                            // read viewModel.infoType.getValue()
                            viewModelInfoTypeGetValue = viewModelInfoType.getValue();
                        }
            }
            // 0xe selects 0x2, 0x4 and 0x8. The image path runs independently of the infoType path
            // above.
            if ((dirtyFlags & 0xeL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.image
                            viewModelImage = viewModel.getImage();
                        }
                        updateLiveDataRegistration(1, viewModelImage);


                        if (viewModelImage != null) {
                            // read viewModel.image.getValue()
                            viewModelImageGetValue = viewModelImage.getValue();
                        }
            }
        }
        // Example: only the image LiveData fired, so the flags are 0x2. 0x2 & 0xe is nonzero, so
        // the bitmap is written, while 0x2 & 0xd is zero, so the info view is left untouched.
        if ((dirtyFlags & 0xeL) != 0) {

            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setBitmap(this.dotImageView, viewModelImageGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs after the bitmap write. The two writes are independent, so neither depends on
            // the other's order.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setInfoType(this.infoView, viewModelInfoTypeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.infoType
        flag 1 (0x2L): viewModel.image
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
