/*
 * Concrete binding for the tag row: it keeps a bit mask of what changed and, on each
 * executeBindings pass, copies the tag name, follow text and follow-enabled state from the
 * TagItemViewModel into the views. setViewModel and the LiveData callbacks that arrive through
 * onFieldChange only set bits and request a rebind. executeBindings snapshots and clears the mask
 * under the object's lock, then re-reads only the parts whose bits are set. The two LiveData
 * properties are observed through registration slots 0 and 1, which onFieldChange maps back to
 * their bits.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewHolderTagBindingImpl extends ViewHolderTagBinding  {

    /**
     * Null for this layout, so mapBindings receives no include table and no id-to-index table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    private final android.widget.TextView tagNameTextView;

    /**
     * Maps the three bound views out of root into an array (index 0 container, 1 tag name, 2
     * follow button) before the private constructor assigns them to fields.
     */
    public ViewHolderTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewHolderTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two local observable fields, matching the registration slots 0 and 1 used for
        // followTextClickEnabled and followText.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            );
        this.followButtonTextView.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.tagNameTextView = (android.widget.TextView) bindings[1];
        this.tagNameTextView.setTag(null);
        // Tags are reset to null once the views have been mapped into fields.
        setRootTag(root);
        // Marks every binding dirty, so the first pass fills all three views even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) stands for a full refresh; each mask tested in executeBindings (0xd,
                // 0xc, 0xe) includes it, so every view is rewritten.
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
        // 16 is the only variable id this binding accepts; any other id leaves the state untouched
        // and returns false, so the caller knows the variable was not taken.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.work.tagworks.TagItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.garvalor.norlalia.ui.work.tagworks.TagItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is ORed in, keeping any bits already pending; for example, a pending 0x1
            // becomes 0x5.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered with followTextClickEnabled and slot 1 with followText in
                // executeBindings, so these cases must keep the same mapping.
                return onChangeViewModelFollowTextClickEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFollowText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFollowTextClickEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFollowTextClickEnabled, int fieldId) {
        // Only fieldId 0 is treated as a value change; it sets bit 0 and returns true to report
        // the binding as dirty, while any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollowText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFollowText, int fieldId) {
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
            // Copying and zeroing the mask under the lock means that a change made during this
            // pass sets fresh bits and is handled by the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.garvalor.norlalia.ui.work.tagworks.TagItemViewModel viewModel = mViewModel;
        java.lang.String viewModelTagName = null;
        java.lang.String viewModelFollowTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFollowText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFollowTextClickEnabled = null;
        java.lang.Boolean viewModelFollowTextClickEnabledGetValue = null;

        // Example: a followText change alone gives 0x2; 0x2 & 0xd and 0x2 & 0xc are both zero, so
        // only the 0xe branch re-reads followText and only the button text is set.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd joins bits 0, 2 and 3: a new enabled value, a new view model or a full
                // refresh.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.followTextClickEnabled
                            viewModelFollowTextClickEnabled = viewModel.getFollowTextClickEnabled();
                        }
                        // Runs on every pass through this branch, even with null, so slot 0 always
                        // observes the LiveData of the current view model.
                        updateLiveDataRegistration(0, viewModelFollowTextClickEnabled);


                        if (viewModelFollowTextClickEnabled != null) {
                            // read viewModel.followTextClickEnabled.getValue()
                            viewModelFollowTextClickEnabledGetValue = viewModelFollowTextClickEnabled.getValue();
                        }
                }
                // The tag name is a plain String, not LiveData, so it is re-read only on a new
                // view model or a full refresh (0xc covers bits 2 and 3).
                if ((dirtyFlags & 0xcL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.tagName
                            viewModelTagName = viewModel.getTagName();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.followText
                            viewModelFollowText = viewModel.getFollowText();
                        }
                        updateLiveDataRegistration(1, viewModelFollowText);


                        if (viewModelFollowText != null) {
                            // read viewModel.followText.getValue()
                            viewModelFollowTextGetValue = viewModelFollowText.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // safeUnbox turns a null Boolean, as happens with no view model or an unset LiveData,
            // into false, so the button is then disabled.
            this.followButtonTextView.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewModelFollowTextClickEnabledGetValue));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followButtonTextView, viewModelFollowTextGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagNameTextView, viewModelTagName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.followTextClickEnabled
        flag 1 (0x2L): viewModel.followText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
