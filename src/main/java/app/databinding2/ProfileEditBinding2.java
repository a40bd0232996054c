/*
 * Two-way binds an edit text and a submit button to a TranslateInputViewModel. executeBindings
 * pushes the view model's text LiveData into the edit text, and its canSubmit LiveData into the
 * button's enabled state. textWatcher carries typed text back into the same text LiveData.
 * LiveData registered under local ids 0 and 1 report changes through onFieldChange, which sets bit
 * values 1 and 2. setViewModel sets 4 and invalidateAll sets 8, and each path ends in
 * requestRebind so that executeBindings runs afterwards.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.androidview.PrimaryButtonView;
import app.translate.ui.TranslateInputViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProfileEditBinding2 extends PrimaryButtonBaseBinding2 {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1;
    // Writes text typed into the edit text back into the view model
    public final androidx.databinding.InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the current text through the adapter. If the view model or its text LiveData
            // is null, the typed text is dropped rather than stored.
            String text = TextViewBindingAdapter.getTextString(editText);
            TranslateInputViewModel viewModel = ProfileEditBinding2.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> text2 = viewModel.getText();
                if ((text2 == null ? 0 : 1) != 0) {
                    // setValue must run on the main thread, and it does here because the edit
                    // text's watcher callbacks arrive on that thread.
                    text2.setValue(text);
                }
            }
        }
    };

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String text = null;
        Boolean canSubmit = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TranslateInputViewModel viewModel = this.viewModel;
        boolean canSubmitVal = false;
        // Bit 0: text, bit 1: submit flag, bit 2: view model, bit 3: full rebind
        if ((15 & dirtyFlags) != 0) {
            // Mask 13 (bits 0, 2 and 3) re-reads the text on a text change, a new view model or a
            // full rebind. For example, dirtyFlags 2 from canSubmit alone gives 13 & 2 = 0 and
            // leaves the edit text alone.
            if ((13 & dirtyFlags) != 0) {
                androidx.lifecycle.MutableLiveData<String> text2;
                if (viewModel != null) {
                    text2 = viewModel.getText();
                } else {
                    text2 = null;
                }
                updateLiveDataRegistration(0, text2);
                if (text2 != null) {
                    text = text2.getValue();
                }
            }
            if ((14 & dirtyFlags) != 0) {
                androidx.lifecycle.LiveData<Boolean> canSubmit2;
                if (viewModel != null) {
                    canSubmit2 = viewModel.getCanSubmit();
                } else {
                    canSubmit2 = null;
                }
                // Local id 1 is the registration whose callbacks onFieldChange maps to bit value
                // 2.
                updateLiveDataRegistration(1, canSubmit2);
                if (canSubmit2 != null) {
                    canSubmit = canSubmit2.getValue();
                }
                // safeUnbox turns a null Boolean into false. So a missing view model, a null
                // LiveData or an unset value all disable the button.
                canSubmitVal = ViewDataBinding.safeUnbox(canSubmit);
            }
        }
        if ((14 & dirtyFlags) != 0) {
            this.primaryButton.setEnabled(canSubmitVal);
        }
        if ((13 & dirtyFlags) != 0) {
            // This uses the same mask as the read, so text holds the LiveData value, or null when
            // there is no view model or value.
            TextViewBindingAdapter.setText(this.editText, text);
        }
        if ((8 & dirtyFlags) != 0) {
            // Only bit 3 installs the watcher, so it is attached on the pass after invalidateAll
            // and not on every text change. Because it comes after setText, the first pass's text
            // is written before the watcher exists and is not fed back into the view model.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.textWatcher);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit value 8 alone triggers every block, since masks 13 and 14 include it and the
            // watcher block tests it directly.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            androidx.lifecycle.LiveData viewModelCanSubmit = (androidx.lifecycle.LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.lifecycle.MutableLiveData viewModelText = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(TranslateInputViewModel Variable) {
        // The view model is stored before the flag so the pass scheduled by requestRebind reads
        // it. Bit value 4 re-registers both LiveData on the new model.
        this.viewModel = Variable;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    static {
        VIEWS_WITH_IDS.put(R.id.toolbar, 3);
        VIEWS_WITH_IDS.put(R.id.back_image_view, 4);
    }

    public ProfileEditBinding2(DataBindingComponent bindingComponent, View root) {
        // There are five slots: 0 is the root, 1 and 2 are the edit text and button found by
        // binding tags, and 3 and 4 come from VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private ProfileEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[4], (PrimaryButtonView) bindings[2], (EditText) bindings[1]
        );

        Toolbar toolbar = (Toolbar) bindings[3];
        this.primaryButton.setTag(null);
        this.editText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted. Any other id returns false, so the caller can
        // tell the variable was not set.
        if (net.garvalor.norlalia.BR.viewModel == variableId) {
            setViewModel((TranslateInputViewModel) variable);
            return true;
        }
        return false;
    }
}
