/*
 * Binds the inquiry layout to a FeedbackViewModel in both directions. The view model's text and
 * button-enabled state flow into the edit text and feedback button, and each edit of the text
 * flows back through setText. The view model is registered as an observable, so its property
 * notifications set bits in mDirtyFlags. executeBindings snapshots and clears those bits and
 * updates only the affected views, and the text watcher that carries edits back is installed on
 * full binds.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.garvalor.norlalia.R;

public class ActivityInquiryBindingImpl extends ActivityInquiryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and back image have no binding expressions and are found by id into slots 3
        // and 4. Slots 1 and 2 hold the edit text and the button.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.back_image_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener feedbackEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of feedbackEditText and writes the current text to the view
        // model. Edits made while no view model is set are dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.text
            //         is viewModel.setText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(feedbackEditText);
            // localize variables for thread safety
            net.garvalor.norlalia.ui.feedback.FeedbackViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setText(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityInquiryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityInquiryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observer slot, holding the view model itself.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // The edit text and the button had binding tags, so they and the root are cleared here.
        this.feedbackButton.setTag(null);
        this.feedbackEditText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.feedback.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.garvalor.norlalia.ui.feedback.FeedbackViewModel ViewModel) {
        // Registers the new view model in slot 0 and drops the listener on the old one. From then
        // on, only the current view model's notifications reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in both value masks, so the text and the button state are re-read
            // together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((net.garvalor.norlalia.ui.feedback.FeedbackViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole view model dirty. Id 13 marks only the text (0x2) and id 3 only
     * the button state (0x4), matching the masks in executeBindings. Any other id is ignored.
     */
    private boolean onChangeViewModel(net.garvalor.norlalia.ui.feedback.FeedbackViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        net.garvalor.norlalia.ui.feedback.FeedbackViewModel viewModel = mViewModel;
        boolean viewModelFeedBackButtonEnabled = false;
        java.lang.String viewModelText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb means text (0x2), view model (0x1) or full invalidation (0x8), and 0xd swaps the
            // text bit for the button bit 0x4. For example, a text notification gives 0x2, so only
            // the edit text is refreshed and the button keeps its state.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getText();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.feedBackButtonEnabled
                        viewModelFeedBackButtonEnabled = viewModel.getFeedBackButtonEnabled();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.feedbackButton.setEnabled(viewModelFeedBackButtonEnabled);
        }
        // If the view model notifies after the listener's setText, this writes the same text back.
        // TextViewBindingAdapter.setText skips text that has not changed, so typing does not loop.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackEditText, viewModelText);
        }
        // Only full invalidation sets 0x8, so the watcher is attached on the first bind and after
        // invalidateAll, not on every value change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.feedbackEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, feedbackEditTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.text
        flag 2 (0x4L): viewModel.feedBackButtonEnabled
        flag 3 (0x8L): null
    flag mapping end*/
}
