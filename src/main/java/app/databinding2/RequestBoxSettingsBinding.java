/*
 * Binds a request box settings screen to a RequestBoxViewModel in both directions. executeBindings
 * observes four LiveData values (info type, opened flag, ads visibility and text) and pushes each
 * into its view. Two inverse listeners send edits to the name input and the switch back into the
 * matching LiveData. Flag bits are 1 for info type, 2 for opened, 4 for ads, 8 for text, 16 for a
 * new view model and 32 for a full rebind. Each view block runs only when its own bit, 16 or 32 is
 * set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.FooterAdsView;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;

import requestbox3.RequestBoxViewModel;

public final class RequestBoxSettingsBinding extends FooterBinding {

    /**
     * Gives the toolbar, back image, save button, background and two text views their slots. Slots
     * 0 to 4 come from binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final InfoView mboundView3;
    /**
     * Both listeners read the viewModel field when they fire, not at construction. A null model or
     * null LiveData drops the edited value.
     */
    public final InverseBindingListener inverseTextListener;
    public final InverseBindingListener inverseCheckedListener;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.back_image_view, 6);
        sViewsWithIds.put(R.id.save_button, 7);
        sViewsWithIds.put(R.id.is_opened_request_box_background_view, 8);
        sViewsWithIds.put(R.id.request_box_text_title_text_view, 9);
        sViewsWithIds.put(R.id.request_box_text_description_text_view, 10);
    }

    public RequestBoxSettingsBinding(
        final DataBindingComponent bindingComponent,
        final View root
    ) {
        // There are eleven slots: 0 to 4 are tagged views and 5 to 10 are id-mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private RequestBoxSettingsBinding(
        final DataBindingComponent bindingComponent,
        final View root,
        final Object[] bindings
    ) {
        // The constructor receives the ads view at 4, back image at 6, name input at 2, background
        // at 8, switch at 1 and save button at 7. The InfoView at 3 stays in this class.
        super(
            bindingComponent,
            root,
            (FooterAdsView) bindings[4],
            (ImageView) bindings[6],
            (EditText) bindings[2],
            (View) bindings[8],
            (SwitchCompat) bindings[1],
            (TextView) bindings[7]
        );
        dirtyFlags = -1L;
        adsView.setTag(null);
        nameInput.setTag(null);
        toggle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView3 = (InfoView) bindings[3];
        mboundView3.setTag(null);
        // Stores this binding on the root view so data binding lookups from that view can find it.
        root.setTag(R.id.dataBinding, this);
        inverseTextListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Copies the input's current text into the text LiveData. That fires the text
                // observer, sets bit 8 and writes the same text back through setText.
                final String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
                if (viewModel != null) {
                    if (viewModel.getText() != null) {
                        viewModel.getText().setValue(value);
                    }
                }
            }
        };
        inverseCheckedListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Writes the switch's new checked state into isOpened. Its observer then sets bit
                // 2, and the next pass compares the value against the switch.
                final boolean value = toggle.isChecked();
                if (viewModel != null) {
                    if (viewModel.isOpened() != null) {
                        viewModel.isOpened().setValue(value);
                    }
                }
            }
        };
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        InfoView.InfoState infoTypeInfoType = null;
        boolean isOpenedLiveDataValueUnboxed = false;
        MutableLiveData<Boolean> isOpenedLiveData = null;
        MutableLiveData<Boolean> isVisibleAdsLiveData = null;
        boolean isVisibleAdsLiveDataValueUnboxed = false;
        MutableLiveData<InfoView.InfoState> infoTypeLiveData = null;
        MutableLiveData<String> textLiveData = null;
        // Reads and clears the flags under the lock, so changes during the pass set new bits for
        // another one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        java.lang.String viewModelTextLiveDataValue = null;
        final RequestBoxViewModel viewModel = this.viewModel;

        // 63 covers all six bits. For example, an isOpened change alone sets 2: 2 & 50 is nonzero,
        // so the opened block runs, while 2 & 49, 2 & 52 and 2 & 56 are zero, so the other
        // LiveData are not re-read.
        if ((dirtyFlags & 63L) != 0L) {
            if ((dirtyFlags & 49L) != 0L) {
                if (viewModel != null) {
                    infoTypeLiveData = viewModel.getInfoType();
                } else {
                    infoTypeLiveData = null;
                }
                // Re-registers each LiveData under its own local field id, 0 to 3, matching the
                // cases in onFieldChange. A null model removes the observer.
                updateLiveDataRegistration(0, infoTypeLiveData);

                if (infoTypeLiveData != null) {
                    infoTypeInfoType = infoTypeLiveData.getValue();
                }
            }
            if ((dirtyFlags & 50L) != 0L) {
                if (viewModel != null) {
                    isOpenedLiveData = viewModel.isOpened();
                } else {
                    isOpenedLiveData = null;
                }
                updateLiveDataRegistration(1, isOpenedLiveData);

                if (isOpenedLiveData != null) {
                    // safeUnbox turns a null Boolean into false, so an unset LiveData leaves the
                    // switch unchecked.
                    isOpenedLiveDataValueUnboxed = ViewDataBinding.safeUnbox(isOpenedLiveData.getValue());
                }
            }
            if ((dirtyFlags & 52L) != 0L) {
                if (viewModel != null) {
                    isVisibleAdsLiveData = viewModel.isVisibleAds();
                } else {
                    isVisibleAdsLiveData = null;
                }
                updateLiveDataRegistration(2, isVisibleAdsLiveData);

                if (isVisibleAdsLiveData != null) {
                    isVisibleAdsLiveDataValueUnboxed = ViewDataBinding.safeUnbox(isVisibleAdsLiveData.getValue());
                }
            }
            if ((dirtyFlags & 56L) != 0L) {
                if (viewModel != null) {
                    textLiveData = viewModel.getText();
                } else {
                    textLiveData = null;
                }
                updateLiveDataRegistration(3, textLiveData);

                if (textLiveData != null) {
                    viewModelTextLiveDataValue = textLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 52L) != 0L) {
            ViewExtensionsKt.setVisibleIf(this.adsView, isVisibleAdsLiveDataValueUnboxed);
        }
        if ((dirtyFlags & 56L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelTextLiveDataValue);
        }
        // Listeners are attached only on a full rebind (bit 32), so setViewModel alone does not
        // reinstall them.
        if ((dirtyFlags & 32L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.inverseTextListener);
            final CompoundButton toggleButton = this.toggle;
            final InverseBindingListener ToggleinverseCheckedListener = this.inverseCheckedListener;
            if (ToggleinverseCheckedListener == null) {
                toggleButton.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)null);
            } else {
                // Each check change calls the inverse listener, whatever the source of the change.
                toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> ToggleinverseCheckedListener.onChange());
            }
        }
        if ((dirtyFlags & 50L) != 0L) {
            final SwitchCompat ToggleCheckedValue = this.toggle;
            // Calls setChecked only when the switch differs from the model, so an equal value
            // leaves the switch untouched.
            if (ToggleCheckedValue.isChecked() != isOpenedLiveDataValueUnboxed) {
                ToggleCheckedValue.setChecked(isOpenedLiveDataValueUnboxed);
            }
        }
        if ((dirtyFlags & 49L) != 0L) {
            ViewExtensionsKt.setInfoType(this.mboundView3, infoTypeInfoType);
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
            // Bit 32 falls inside every mask from 49 to 63, so every block runs and the listeners
            // are attached.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The ids match the registration slots: 0 info type, 1 opened, 2 ads visibility, 3 text.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfoType((MutableLiveData<InfoView.InfoState>) object, fieldId);
            case 1 :
                return onChangeViewModelIsOpened((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsVisibleAds((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelText((MutableLiveData<String>) object, fieldId);
            default :
                return false;
        }
    }
    private boolean onChangeViewModelInfoType(MutableLiveData<InfoView.InfoState> ViewModelInfoType, int fieldId) {
        // Only fieldId 0 counts as a value change. Each handler sets its own bit (1, 2, 4 or 8)
        // and returns true to request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOpened(MutableLiveData<Boolean> ViewModelIsOpened, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleAds(MutableLiveData<Boolean> ViewModelIsVisibleAds, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(MutableLiveData<String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(
        final RequestBoxViewModel ViewModel
    ) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 16 re-reads all four LiveData from the new model but does not reattach the input
            // listeners.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
