/*
 * Binds an upload form to an UploadWorkFormState in both directions. executeBindings reads nine
 * LiveData and registers each in observed slot 0 to 8, whose number matches its dirty bit. It then
 * writes their values into the switch, the text fields and the labels. onFieldChange turns a
 * change in slot n into bit 1<<n, so the next pass refreshes only that output. Bit 9
 * (setViewModel) and bit 10 (invalidateAll) refresh every output, and bit 10 also attaches the
 * inverse listeners. Those listeners push the switch state and the text of three EditTexts back
 * into their MutableLiveData, and the change then returns through onFieldChange.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;
import upload.UploadWorkFormState;

public final class PostSettingsBinding extends SettingsFormBinding  {

    /**
     * Views in slots 10 to 18 are found by id through this map. Slots 1 to 9 are found through
     * binding tags in the layout, and slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.vertical_start_guideline, 10);
        VIEW_IDS.put(R.id.vertical_end_guideline, 11);
        VIEW_IDS.put(R.id.title_label_text_view, 12);
        VIEW_IDS.put(R.id.caption_label_text_view, 13);
        VIEW_IDS.put(R.id.tag_label_text_view, 14);
        VIEW_IDS.put(R.id.add_tag_image_view, 15);
        VIEW_IDS.put(R.id.max_tag_text_view, 16);
        VIEW_IDS.put(R.id.tags_container, 17);
        VIEW_IDS.put(R.id.allow_comments_background_view, 18);
    }

    // Inverse binding handlers: write view edits back into the view model
    public final InverseBindingListener allowCommentsListener = new InverseBindingListener(){
        @Override
        public final void onChange() {
            // Runs on every check change, including programmatic setChecked, and writes the state
            // into isEnabled. Nothing is written when the model or that LiveData is null. The
            // setValue returns as slot 0, and that pass skips setChecked because the state already
            // matches.
            boolean checkedBoolean = toggleSwitch.isChecked();
            UploadWorkFormState viewModel = PostSettingsBinding.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<Boolean> toggleChecked = viewModel.isEnabled();
                if (toggleChecked != null) {
                    toggleChecked.setValue(checkedBoolean);
                }
            }
        }
    };
    public final InverseBindingListener titleTextWatcher = new InverseBindingListener(){
        @Override
        public final void onChange() {
            // Called after every text change of inputField; the text goes into getName. With no
            // model, the edit stays only in the view.
            String inputFieldText = TextViewBindingAdapter.getTextString(inputField);
            UploadWorkFormState viewModel = PostSettingsBinding.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> inputText = viewModel.getName();
                if (inputText != null) {
                    inputText.setValue(inputFieldText);
                }
            }
        }
    };
    public final InverseBindingListener captionTextWatcher = new InverseBindingListener(){
        @Override
        public final void onChange() {
            // Same path for noteField, whose text goes into getDescription.
            String noteFieldText = TextViewBindingAdapter.getTextString(noteField);
            UploadWorkFormState viewModel = PostSettingsBinding.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> noteText = viewModel.getDescription();
                if (noteText != null) {
                    noteText.setValue(noteFieldText);
                }
            }
        }
    };
    public final InverseBindingListener tagTextWatcher = new InverseBindingListener(){
        @Override
        public final void onChange() {
            // Same path for extraField, whose text goes into getTagInput.
            String extraFieldText = TextViewBindingAdapter.getTextString(extraField);
            UploadWorkFormState viewModel = PostSettingsBinding.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> extraText = viewModel.getTagInput();
                if (extraText != null) {
                    extraText.setValue(extraFieldText);
                }
            }
        }
    };

    // Bits 0-8: observed LiveData fields, bit 9: view model, bit 10: full rebind
    public long mDirtyFlags = -1L;

    public PostSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots: 0 is the root, 1 to 9 are tagged views, and 10 to 18 are views found by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, VIEW_IDS));
    }
    private PostSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow the layout, not the order of the superclass parameters. For example,
        // slot 9 is the switch and slot 15 the add-tag image.
        super(bindingComponent, root
            , (ImageView) bindings[15]
            , (View) bindings[18]
            , (Switch) bindings[9]
            , (EditText) bindings[4]
            , (View) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[16]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (EditText) bindings[6]
            , (LinearLayout) bindings[17]
            , (EditText) bindings[2]
            );
        // Views with an id only; the casts still check their types
        TextView captionLabelTextView = (TextView) bindings[13];
        TextView tagLabelTextView = (TextView) bindings[14];
        TextView titleLabelTextView = (TextView) bindings[12];
        Guideline verticalEndGuideline = (Guideline) bindings[11];
        Guideline verticalStartGuideline = (Guideline) bindings[10];
        // Clears the binding tags of the nine tagged views once they have been captured.
        this.captionText.setTag(null);
        this.counterText.setTag(null);
        this.errorText.setTag(null);
        this.extraField.setTag(null);
        this.inputField.setTag(null);
        this.labelText.setTag(null);
        this.noteField.setTag(null);
        this.toggleSwitch.setTag(null);
        this.underlineView.setTag(null);
        ConstraintLayout _boundView = (ConstraintLayout) bindings[0];
        _boundView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 10 is set, but every mask in executeBindings includes 0x400. The first
                // pass therefore reads all nine LiveData and attaches the listeners.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration ids in executeBindings, and each
        // handler sets bit 1<<slot. For example, slot 4 sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToggleChecked((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNoteText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelExtraText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelLabelMessage((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelCaptionMessage((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelCounterMessage((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelLabelVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelInputText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData notifies with field id 0. Any other id returns false, so no rebind is requested.
     */
    private boolean onChangeViewModelToggleChecked(androidx.lifecycle.MutableLiveData<Boolean> toggleChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoteText(androidx.lifecycle.MutableLiveData<String> noteText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExtraText(androidx.lifecycle.MutableLiveData<String> extraText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabelMessage(androidx.lifecycle.MutableLiveData<String> labelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 4 to 6 hold read-only LiveData: they refresh text views but have no inverse listener
     * writing back into them.
     */
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.LiveData<String> errorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaptionMessage(androidx.lifecycle.LiveData<String> captionMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCounterMessage(androidx.lifecycle.LiveData<String> counterMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabelVisible(androidx.lifecycle.MutableLiveData<Boolean> labelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputText(androidx.lifecycle.MutableLiveData<String> inputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a change that arrives during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UploadWorkFormState viewModel = this.viewModel;
        String extraTextValue;
        String labelMessageValue;
        String captionMessageValue;
        String counterMessageValue;
        String inputTextValue;
        String errorMessageValue;
        String noteTextValue;
        boolean toggleCheckedValue;
        boolean labelVisibleValue;
        // 0x7ff covers all eleven bits. When none is set, every value keeps its default and no
        // view is touched.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            // Each mask combines bit 10, bit 9 and the output's own bit, so 0x601 = 0x400 | 0x200
            // | 0x1. A new model or a full rebind rereads all nine LiveData, while a single
            // LiveData change rereads only its own.
            if ((dirtyFlags & 0x601L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> toggleChecked;
                if (viewModel != null) {
                    toggleChecked = viewModel.isEnabled();
                } else {
                    toggleChecked = null;
                }
                // Passing the current LiveData moves the slot's observer onto it. With no model
                // the argument is null, which drops the observer.
                updateLiveDataRegistration(0, toggleChecked);
                // safeUnbox turns a null Boolean into false.
                toggleCheckedValue = ViewDataBinding.safeUnbox(toggleChecked != null ? toggleChecked.getValue() : null);
            } else {
                // Defaults like this one are never written to a view, because the write step below
                // checks the same mask.
                toggleCheckedValue = false;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> noteText;
                if (viewModel != null) {
                    noteText = viewModel.getDescription();
                } else {
                    noteText = null;
                }
                updateLiveDataRegistration(1, noteText);
                if (noteText != null) {
                    noteTextValue = noteText.getValue();
                } else {
                    noteTextValue = null;
                }
            } else {
                noteTextValue = null;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> extraText;
                if (viewModel != null) {
                    extraText = viewModel.getTagInput();
                } else {
                    extraText = null;
                }
                updateLiveDataRegistration(2, extraText);
                if (extraText != null) {
                    extraTextValue = extraText.getValue();
                } else {
                    extraTextValue = null;
                }
            } else {
                extraTextValue = null;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> labelMessage;
                if (viewModel != null) {
                    labelMessage = viewModel.getStatusText();
                } else {
                    labelMessage = null;
                }
                updateLiveDataRegistration(3, labelMessage);
                if (labelMessage != null) {
                    labelMessageValue = labelMessage.getValue();
                } else {
                    labelMessageValue = null;
                }
            } else {
                labelMessageValue = null;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                androidx.lifecycle.LiveData<String> errorMessage;
                if (viewModel != null) {
                    errorMessage = viewModel.getTagSearchQuery();
                } else {
                    errorMessage = null;
                }
                updateLiveDataRegistration(4, errorMessage);
                if (errorMessage != null) {
                    errorMessageValue = errorMessage.getValue();
                } else {
                    errorMessageValue = null;
                }
            } else {
                errorMessageValue = null;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                androidx.lifecycle.LiveData<String> captionMessage;
                if (viewModel != null) {
                    captionMessage = viewModel.getDescriptionLength();
                } else {
                    captionMessage = null;
                }
                updateLiveDataRegistration(5, captionMessage);
                if (captionMessage != null) {
                    captionMessageValue = captionMessage.getValue();
                } else {
                    captionMessageValue = null;
                }
            } else {
                captionMessageValue = null;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                androidx.lifecycle.LiveData<String> counterMessage;
                if (viewModel != null) {
                    counterMessage = viewModel.getNameLength();
                } else {
                    counterMessage = null;
                }
                updateLiveDataRegistration(6, counterMessage);
                if (counterMessage != null) {
                    counterMessageValue = counterMessage.getValue();
                } else {
                    counterMessageValue = null;
                }
            } else {
                counterMessageValue = null;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> labelVisible;
                if (viewModel != null) {
                    labelVisible = viewModel.isLoading();
                } else {
                    labelVisible = null;
                }
                updateLiveDataRegistration(7, labelVisible);
                labelVisibleValue = ViewDataBinding.safeUnbox(labelVisible != null ? labelVisible.getValue() : null);
            } else {
                labelVisibleValue = false;
            }
            if ((dirtyFlags & 0x700L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> inputText;
                if (viewModel != null) {
                    inputText = viewModel.getName();
                } else {
                    inputText = null;
                }
                updateLiveDataRegistration(8, inputText);
                if (inputText != null) {
                    inputTextValue = inputText.getValue();
                } else {
                    inputTextValue = null;
                }
            } else {
                inputTextValue = null;
            }
        } else {
            inputTextValue = null;
            labelVisibleValue = false;
            extraTextValue = null;
            labelMessageValue = null;
            toggleCheckedValue = false;
            noteTextValue = null;
            errorMessageValue = null;
            captionMessageValue = null;
            counterMessageValue = null;
        }
        // This runs before the listener is attached below. On the first pass, setting the initial
        // state therefore does not write it back into the model.
        if ((dirtyFlags & 0x601L) != 0L) {
            // The comparison stops an echo from the listener from setting the switch a second
            // time.
            if (toggleSwitch.isChecked() != toggleCheckedValue) {
                toggleSwitch.setChecked(toggleCheckedValue);
            }
        }
        // Listeners are attached only on a full rebind (after the constructor or invalidateAll),
        // not on each data change.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (allowCommentsListener == null) {
                this.toggleSwitch.setOnCheckedChangeListener(null);
            } else {
                // The lambda forwards every check change, whether from the user or from
                // setChecked, to allowCommentsListener.
                this.toggleSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> allowCommentsListener.onChange());
            }
            // Only the last argument is used, and it is notified after each text change; no
            // before, on or after watcher is passed.
            TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, titleTextWatcher);
            TextViewBindingAdapter.setTextWatcher(noteField, null, null, null, captionTextWatcher);
            TextViewBindingAdapter.setTextWatcher(extraField, null, null, null, tagTextWatcher);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            // setText skips equal content. An edit that echoes back through titleTextWatcher,
            // getName and bit 8 therefore leaves the field's text alone.
            TextViewBindingAdapter.setText(this.inputField, inputTextValue);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            // isLoading drives the visibility of both underlineView and labelText.
            ViewExtensionsKt.setVisibleIf(underlineView, labelVisibleValue);
            ViewExtensionsKt.setVisibleIf(labelText, labelVisibleValue);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            // labelText shows the value of getStatusText.
            TextViewBindingAdapter.setText(this.labelText, labelMessageValue);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            // errorText shows the value of getTagSearchQuery.
            TextViewBindingAdapter.setText(this.errorText, errorMessageValue);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            // captionText shows the value of getDescriptionLength.
            TextViewBindingAdapter.setText(this.captionText, captionMessageValue);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            // counterText shows the value of getNameLength.
            TextViewBindingAdapter.setText(this.counterText, counterMessageValue);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            // noteField receives getDescription, the same LiveData its watcher writes, so an
            // echoed edit matches and is skipped.
            TextViewBindingAdapter.setText(this.noteField, noteTextValue);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            // extraField receives getTagInput, the LiveData its own watcher fills.
            TextViewBindingAdapter.setText(this.extraField, extraTextValue);
        }
    }

    @Override
    public final void setViewModel(UploadWorkFormState viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 9 makes every output reread from the new model, and each slot's registration
            // moves to the new model's LiveData.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (net.garvalor.norlalia.BR.viewModel == variableId) {
            // The cast throws ClassCastException if the variable is not an UploadWorkFormState.
            setViewModel((UploadWorkFormState) variable);
            return true;
        }
        return false;
    }
}
