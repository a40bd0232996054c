/*
 * Binds the edit-work-info layout to an EditWorkInfoViewModel. Nine of the view model's LiveData
 * values (title, caption, tag, the allow-threads flag, three remaining-count texts, an event title
 * and an event visibility flag) are copied into their views, and edits made in the three EditTexts
 * and the switch are written back. Every change source sets one bit in mDirtyFlags while holding
 * the instance lock. executeBindings then snapshots and clears those bits, re-reads only the
 * LiveData whose bits are set, moves its observer registrations and updates the views. Bit 9 marks
 * a new view model and bit 10 marks a full refresh, which is also the only case that installs the
 * four InverseBindingListener fields on the widgets.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

/**
 * Silences the unchecked-cast warnings from onFieldChange, which casts a plain Object to
 * parameterized MutableLiveData and MediatorLiveData types.
 */
@SuppressWarnings("unchecked")
public class ViewEditWorkInfoBindingImpl extends ViewEditWorkInfoBinding  {

    /**
     * The layout pulls in no sub-layouts, so mapBindings gets null here and walks only this view
     * tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slot in the array filled by
     * mapBindings; slots 0 to 9 hold the bound views, found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slots run from 10 to 18, which is why the constructor asks mapBindings for 19
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vertical_start_guideline, 10);
        sViewsWithIds.put(R.id.vertical_end_guideline, 11);
        sViewsWithIds.put(R.id.title_label_text_view, 12);
        sViewsWithIds.put(R.id.caption_label_text_view, 13);
        sViewsWithIds.put(R.id.tag_label_text_view, 14);
        sViewsWithIds.put(R.id.add_tag_image_view, 15);
        sViewsWithIds.put(R.id.max_tag_text_view, 16);
        sViewsWithIds.put(R.id.tags_container, 17);
        sViewsWithIds.put(R.id.allow_comments_background_view, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener allowCommentsSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the switch's checked state changes and copies isChecked into
        // viewModel.allowThreads. If either the view model or that LiveData is null, the value
        // stays only in the switch.
        @Override
        public void onChange() {
            // Inverse of viewModel.allowThreads.value
            //         is viewModel.allowThreads.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = allowCommentsSwitch.isChecked();
            // localize variables for thread safety
            // viewModel.allowThreads != null
            boolean viewModelAllowThreads1 = false;
            // viewModel.allowThreads
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAllowThreads = null;
            // viewModel.allowThreads.setValue((java.lang.Boolean) callbackArg_0)
            java.lang.Boolean viewModelAllowThreadsSetValueCallbackArg_0 = null;
            // viewModel
            net.garvalor.norlalia.ui.work.common.EditWorkInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // The getter is called on each change instead of being cached, so a view model
                // that swaps its LiveData object is still written correctly.
                viewModelAllowThreads = viewModel.getAllowThreads();

                viewModelAllowThreads1 = (viewModelAllowThreads) != (null);
                if (viewModelAllowThreads1) {

                    viewModelAllowThreadsSetValueCallbackArg_0 = callbackArg_0;
                    // When the binding observes this LiveData, the write comes back through slot 0
                    // and sets bit 0. The rebind that follows meets a switch that already holds
                    // the value.
                    viewModelAllowThreads.setValue(viewModelAllowThreadsSetValueCallbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener captionEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the caption EditText's current text into viewModel.caption after each edit, using
        // the same two null checks as the switch listener.
        @Override
        public void onChange() {
            // Inverse of viewModel.caption.value
            //         is viewModel.caption.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(captionEditText);
            // localize variables for thread safety
            // viewModel
            net.garvalor.norlalia.ui.work.common.EditWorkInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.caption
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCaption = null;
            // viewModel.caption.setValue((java.lang.String) callbackArg_0)
            java.lang.String viewModelCaptionSetValueCallbackArg_0 = null;
            // viewModel.caption != null
            boolean viewModelCaptionJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCaption = viewModel.getCaption();

                viewModelCaptionJavaLangObjectNull = (viewModelCaption) != (null);
                if (viewModelCaptionJavaLangObjectNull) {

                    viewModelCaptionSetValueCallbackArg_0 = callbackArg_0;
                    // The write marks bit 8 through the caption observer. The rebind that follows
                    // does not move the cursor, because setText leaves unchanged text alone.
                    viewModelCaption.setValue(viewModelCaptionSetValueCallbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener tagEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the tag EditText's text into viewModel.tag on each edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.tag.value
            //         is viewModel.tag.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tagEditText);
            // localize variables for thread safety
            // viewModel
            net.garvalor.norlalia.ui.work.common.EditWorkInfoViewModel viewModel = mViewModel;
            // viewModel.tag.setValue((java.lang.String) callbackArg_0)
            java.lang.String viewModelTagSetValueCallbackArg_0 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.tag
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTag = null;
            // viewModel.tag != null
            boolean viewModelTagJavaLangObjectNull = false;

            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model bound, typed tag text is simply not stored anywhere but the
            // EditText.
            if (viewModelJavaLangObjectNull) {

                viewModelTag = viewModel.getTag();

                viewModelTagJavaLangObjectNull = (viewModelTag) != (null);
                if (viewModelTagJavaLangObjectNull) {

                    viewModelTagSetValueCallbackArg_0 = callbackArg_0;
                    viewModelTag.setValue(viewModelTagSetValueCallbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener titleEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the title EditText's text into viewModel.title on each edit. A null view model or
        // a null title LiveData drops the value.
        @Override
        public void onChange() {
            // Inverse of viewModel.title.value
            //         is viewModel.title.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleEditText);
            // localize variables for thread safety
            // viewModel.title != null
            boolean viewModelTitleJavaLangObjectNull = false;
            // viewModel.title
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
            // viewModel
            net.garvalor.norlalia.ui.work.common.EditWorkInfoViewModel viewModel = mViewModel;
            // viewModel.title.setValue((java.lang.String) callbackArg_0)
            java.lang.String viewModelTitleSetValueCallbackArg_0 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTitle = viewModel.getTitle();

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {

                    viewModelTitleSetValueCallbackArg_0 = callbackArg_0;
                    viewModelTitle.setValue(viewModelTitleSetValueCallbackArg_0);
                }
            }
        }
    };
    // Field
    private long mDirtyFlags = -1L;
    /**
     * Resolves all 19 views under root in a single pass and hands the resulting array to the
     * private constructor.
     */
    public ViewEditWorkInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to the view type the base class expects. Slot 0 is the root
     * ConstraintLayout and is kept in mboundView0, because the base class takes no field for it.
     */
    private ViewEditWorkInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observer slots. It matches the local field ids 0 to 8 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[18]
            , (android.widget.Switch) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            );
        // Clears the binding tags that mapBindings used to find these views, leaving the tag
        // property empty once lookup is done.
        this.allowCommentsSwitch.setTag(null);
        this.captionEditText.setTag(null);
        this.joinUserEventBackgroundView.setTag(null);
        this.joinUserEventTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.remainingNumberOfCaptionCharactersTextView.setTag(null);
        this.remainingNumberOfTagCharactersTextView.setTag(null);
        this.remainingNumberOfTitleCharactersTextView.setTag(null);
        this.tagEditText.setTag(null);
        this.titleEditText.setTag(null);
        // Stores this binding on the root view, so that later bind calls on the same root can look
        // it up.
        setRootTag(root);
        // Starts with bit 10 set, so the first executeBindings pass reads every property and
        // attaches the widget listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Both setting and reading the flags happen under this lock, so flags set on another
        // thread are not lost between the snapshot and the clear.
        synchronized(this) {
                // Bit 10 (0x400) is included in every property mask in executeBindings, such as
                // 0x601 and 0x700, so this single bit forces a full re-read. Assigning the value
                // is enough because the bit already covers every other bit.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings instead of running it now; several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the starting value -1L, which has every bit
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id this binding uses for its only variable, viewModel, and matches the
        // notifyPropertyChanged call in setViewModel. Any other id changes nothing and returns
        // false.
        if (16 == variableId) {
            setViewModel((net.garvalor.norlalia.ui.work.common.EditWorkInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.garvalor.norlalia.ui.work.common.EditWorkInfoViewModel ViewModel) {
        // The field is assigned outside the lock. Readers take a local copy of mViewModel before
        // using it, so each pass or listener sees one consistent object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 9 (0x200) appears in every property mask, so the next pass re-reads all nine
            // LiveData from the new model. Each slot then follows the new object, or null, instead
            // of the old one.
            mDirtyFlags |= 0x200L;
        }
        // Lets listeners registered on this binding, for example an enclosing layout binding,
        // learn that property 16 changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each handler sets bit
        // 1 << slot. For example, a title change arrives in slot 2 and sets 0x4, so the next pass
        // only enters blocks whose masks include 0x4, such as 0x604.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAllowThreads((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTag((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEventTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCaptionRemainingTextCount((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTagRemainingTextCount((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTitleRemainingTextCount((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsVisibleEvent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelCaption((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is scheduled.
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0. Any other id is ignored and returns false, which
     * schedules no rebind.
     */
    private boolean onChangeViewModelAllowThreads(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAllowThreads, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 feeds mask 0x601, the only mask that reads allowThreads and sets the
                    // switch.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTag(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEventTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEventTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaptionRemainingTextCount(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelCaptionRemainingTextCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTagRemainingTextCount(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelTagRemainingTextCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleRemainingTextCount(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelTitleRemainingTextCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleEvent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) is the highest per-property bit; combined with bits 9 and 10 it forms the
     * caption mask 0x700.
     */
    private boolean onChangeViewModelCaption(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCaption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs on the thread the base class rebinds on; every view write below depends on the flag
        // snapshot taken next.
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step. A change that lands while views
            // are being written sets a fresh bit and triggers another pass, instead of being wiped
            // out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        // viewModel.tag
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTag = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        net.garvalor.norlalia.ui.work.common.EditWorkInfoViewModel viewModel = mViewModel;
        // viewModel.allowThreads.getValue()
        java.lang.Boolean viewModelAllowThreadsGetValue = null;
        // viewModel.allowThreads
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAllowThreads = null;
        // viewModel.allowThreads != null
        boolean viewModelAllowThreadsJavaLangObjectNull = false;
        // viewModel.caption.getValue()
        java.lang.String viewModelCaptionGetValue = null;
        // viewModel.title.getValue()
        java.lang.String viewModelTitleGetValue = null;
        // viewModel.title != null
        boolean viewModelTitleJavaLangObjectNull = false;
        // viewModel.eventTitleText
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEventTitleText = null;
        // viewModel.eventTitleText.getValue()
        java.lang.String viewModelEventTitleTextGetValue = null;
        // viewModel.isVisibleEvent.getValue()
        java.lang.Boolean viewModelIsVisibleEventGetValue = null;
        // viewModel.tag.getValue()
        java.lang.String viewModelTagGetValue = null;
        // viewModel.caption
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCaption = null;
        // viewModel.eventTitleText != null
        boolean viewModelEventTitleTextJavaLangObjectNull = false;
        // viewModel.tagRemainingTextCount.getValue()
        java.lang.String viewModelTagRemainingTextCountGetValue = null;
        // viewModel.captionRemainingTextCount != null
        boolean viewModelCaptionRemainingTextCountJavaLangObjectNull = false;
        // viewModel.allowThreads.getValue()
        boolean viewModelAllowThreadsGetValueJavaLangBooleanBoolean = false;
        // viewModel.captionRemainingTextCount.getValue()
        java.lang.String viewModelCaptionRemainingTextCountGetValue = null;
        // viewModel.titleRemainingTextCount.getValue()
        java.lang.String viewModelTitleRemainingTextCountGetValue = null;
        // viewModel.isVisibleEvent != null
        boolean viewModelIsVisibleEventJavaLangObjectNull = false;
        // viewModel.titleRemainingTextCount != null
        boolean viewModelTitleRemainingTextCountJavaLangObjectNull = false;
        // viewModel.captionRemainingTextCount
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelCaptionRemainingTextCount = null;
        // viewModel.caption != null
        boolean viewModelCaptionJavaLangObjectNull = false;
        // viewModel.title
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        // viewModel.titleRemainingTextCount
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelTitleRemainingTextCount = null;
        // viewModel.isVisibleEvent
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleEvent = null;
        // viewModel.tag != null
        boolean viewModelTagJavaLangObjectNull = false;
        // viewModel.tagRemainingTextCount != null
        boolean viewModelTagRemainingTextCountJavaLangObjectNull = false;
        // viewModel.tagRemainingTextCount
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelTagRemainingTextCount = null;
        // viewModel.isVisibleEvent.getValue()
        boolean viewModelIsVisibleEventGetValueJavaLangBooleanBoolean = false;

        // 0x7ff covers bits 0 to 10, so this outer block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is bit 0 (allowThreads), bit 9 (new view model) and bit 10 (full refresh). A
            // change to allowThreads alone (0x1) reaches this block and no other.
            if ((dirtyFlags & 0x601L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.allowThreads
                    viewModelAllowThreads = viewModel.getAllowThreads();
                }
                // Runs even when the view model is null, so slot 0 receives null and stops
                // following a previous model's LiveData.
                updateLiveDataRegistration(0, viewModelAllowThreads);

                    // read viewModel.allowThreads != null
                    viewModelAllowThreadsJavaLangObjectNull = (viewModelAllowThreads) != (null);
                if (viewModelAllowThreadsJavaLangObjectNull) {


                    // read viewModel.allowThreads.getValue()
                    viewModelAllowThreadsGetValue = viewModelAllowThreads.getValue();
                }


                    // read viewModel.allowThreads.getValue()
                    viewModelAllowThreadsGetValueJavaLangBooleanBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAllowThreadsGetValue);
            }
            // 0x602 selects the tag (bit 1) together with bits 9 and 10.
            if ((dirtyFlags & 0x602L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.tag
                    viewModelTag = viewModel.getTag();
                }
                updateLiveDataRegistration(1, viewModelTag);

                    // read viewModel.tag != null
                    viewModelTagJavaLangObjectNull = (viewModelTag) != (null);
                if (viewModelTagJavaLangObjectNull) {


                    // read viewModel.tag.getValue()
                    viewModelTagGetValue = viewModelTag.getValue();
                }
            }
            // 0x604 selects the title (bit 2) together with bits 9 and 10.
            if ((dirtyFlags & 0x604L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(2, viewModelTitle);

                    // read viewModel.title != null
                    viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {


                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            // 0x608 selects the event title text (bit 3) together with bits 9 and 10.
            if ((dirtyFlags & 0x608L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.eventTitleText
                    viewModelEventTitleText = viewModel.getEventTitleText();
                }
                updateLiveDataRegistration(3, viewModelEventTitleText);

                    // read viewModel.eventTitleText != null
                    viewModelEventTitleTextJavaLangObjectNull = (viewModelEventTitleText) != (null);
                if (viewModelEventTitleTextJavaLangObjectNull) {


                    // read viewModel.eventTitleText.getValue()
                    viewModelEventTitleTextGetValue = viewModelEventTitleText.getValue();
                }

            }
            // 0x610, 0x620 and 0x640 select the three MediatorLiveData count texts (bits 4 to 6).
            // They are observed the same way as the editable fields, but no widget writes back
            // into them.
            if ((dirtyFlags & 0x610L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.captionRemainingTextCount
                    viewModelCaptionRemainingTextCount = viewModel.getCaptionRemainingTextCount();
                }
                updateLiveDataRegistration(4, viewModelCaptionRemainingTextCount);

                    // read viewModel.captionRemainingTextCount != null
                    viewModelCaptionRemainingTextCountJavaLangObjectNull = (viewModelCaptionRemainingTextCount) != (null);
                if (viewModelCaptionRemainingTextCountJavaLangObjectNull) {


                    // read viewModel.captionRemainingTextCount.getValue()
                    viewModelCaptionRemainingTextCountGetValue = viewModelCaptionRemainingTextCount.getValue();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.tagRemainingTextCount
                    viewModelTagRemainingTextCount = viewModel.getTagRemainingTextCount();
                }
                updateLiveDataRegistration(5, viewModelTagRemainingTextCount);

                    // read viewModel.tagRemainingTextCount != null
                    viewModelTagRemainingTextCountJavaLangObjectNull = (viewModelTagRemainingTextCount) != (null);
                if (viewModelTagRemainingTextCountJavaLangObjectNull) {


                    // read viewModel.tagRemainingTextCount.getValue()
                    viewModelTagRemainingTextCountGetValue = viewModelTagRemainingTextCount.getValue();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.titleRemainingTextCount
                    viewModelTitleRemainingTextCount = viewModel.getTitleRemainingTextCount();
                }
                updateLiveDataRegistration(6, viewModelTitleRemainingTextCount);

                    // read viewModel.titleRemainingTextCount != null
                    viewModelTitleRemainingTextCountJavaLangObjectNull = (viewModelTitleRemainingTextCount) != (null);
                if (viewModelTitleRemainingTextCountJavaLangObjectNull) {


                    // read viewModel.titleRemainingTextCount.getValue()
                    viewModelTitleRemainingTextCountGetValue = viewModelTitleRemainingTextCount.getValue();
                }
            }
            // 0x680 selects isVisibleEvent (bit 7). Its value is unboxed below, so null is treated
            // as false.
            if ((dirtyFlags & 0x680L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.isVisibleEvent
                    viewModelIsVisibleEvent = viewModel.isVisibleEvent();
                }
                updateLiveDataRegistration(7, viewModelIsVisibleEvent);

                    // read viewModel.isVisibleEvent != null
                    viewModelIsVisibleEventJavaLangObjectNull = (viewModelIsVisibleEvent) != (null);
                if (viewModelIsVisibleEventJavaLangObjectNull) {


                    // read viewModel.isVisibleEvent.getValue()
                    viewModelIsVisibleEventGetValue = viewModelIsVisibleEvent.getValue();
                }


                    // read viewModel.isVisibleEvent.getValue()
                    viewModelIsVisibleEventGetValueJavaLangBooleanBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleEventGetValue);
            }
            // 0x700 selects the caption (bit 8) together with bits 9 and 10.
            if ((dirtyFlags & 0x700L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.caption
                    viewModelCaption = viewModel.getCaption();
                }
                updateLiveDataRegistration(8, viewModelCaption);

                    // read viewModel.caption != null
                    viewModelCaptionJavaLangObjectNull = (viewModelCaption) != (null);
                if (viewModelCaptionJavaLangObjectNull) {


                    // read viewModel.caption.getValue()
                    viewModelCaptionGetValue = viewModelCaption.getValue();
                }
            }
        }
        // The view writes follow the reads and reuse the same masks, so each view is touched only
        // when its own property, the view model or a full refresh is dirty.
        if ((dirtyFlags & 0x601L) != 0) {

            // The adapter only calls setChecked when the state differs, which keeps the write-back
            // listener from looping.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.allowCommentsSwitch, viewModelAllowThreadsGetValueJavaLangBooleanBoolean);
        }
        // Runs only on a full refresh (bit 10), meaning construction or invalidateAll. The
        // adapters track the listener they added, so a repeat call replaces it instead of adding a
        // second one.
        if ((dirtyFlags & 0x400L) != 0) {

            // Passes no ordinary change listener, so toggling the switch only updates
            // viewModel.allowThreads.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.allowCommentsSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, allowCommentsSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.captionEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, captionEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tagEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tagEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // setText skips text equal to what the EditText already shows. A value that comes back
            // from the caption write-back therefore leaves the cursor and selection in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionEditText, viewModelCaptionGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // Both event views take the same unboxed flag, so they are always shown or hidden
            // together.
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.joinUserEventBackgroundView, viewModelIsVisibleEventGetValueJavaLangBooleanBoolean);
            net.garvalor.norlalia.extension.DatabindingExtensionsKt.setVisibilityFlag(this.joinUserEventTextView, viewModelIsVisibleEventGetValueJavaLangBooleanBoolean);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // A null event title is passed through to the TextView unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.joinUserEventTextView, viewModelEventTitleTextGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // Each remaining-count text is written only when its own bit, bit 9 or bit 10 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingNumberOfCaptionCharactersTextView, viewModelCaptionRemainingTextCountGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingNumberOfTagCharactersTextView, viewModelTagRemainingTextCountGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingNumberOfTitleCharactersTextView, viewModelTitleRemainingTextCountGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Like the caption, the tag and title are written back only when their text actually
            // differs from what is shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagEditText, viewModelTagGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleEditText, viewModelTitleGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.allowThreads
        flag 1 (0x2L): viewModel.tag
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.eventTitleText
        flag 4 (0x10L): viewModel.captionRemainingTextCount
        flag 5 (0x20L): viewModel.tagRemainingTextCount
        flag 6 (0x40L): viewModel.titleRemainingTextCount
        flag 7 (0x80L): viewModel.isVisibleEvent
        flag 8 (0x100L): viewModel.caption
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
