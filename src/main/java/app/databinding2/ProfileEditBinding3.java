/*
 * Binds a screen with an editable text field to a RequestBoxSendViewModel: five LiveData on the
 * model drive the info view, avatar, title text, edit text and caption enabled state, and
 * titleWatcher writes typed text back into the model's edit text LiveData. setContent,
 * invalidateAll and the onFieldChange handlers only set bits in dirtyFlags. executeBindings later
 * consumes those bits, re-registers the LiveData under local field ids 0 to 4 and updates only the
 * affected views. Typing therefore loops through the model: the watcher sets the LiveData, its
 * change sets bit 8, and the next pass writes that text into the field.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;
import requestbox2.RequestBoxSendViewModel;

public final class ProfileEditBinding3 extends PostEditBindingBase {
    // Maps view ids to their index in the bindings array
    public static final SparseIntArray viewIdMap;
    // Writes the edited text back into the view model
    public final InverseBindingListener titleWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // When no content is set, or its edit text LiveData is null, nothing is written and
            // the typed text lives only in the view.
            String title = TextViewBindingAdapter.getTextString(ProfileEditBinding3.this.editText);
            RequestBoxSendViewModel content = ProfileEditBinding3.this.content;
            if (content != null) {
                MutableLiveData<String> g = content.getEditTextText();
                if (g != null) {
                    g.setValue(title);
                }
            }
        }
    };
    /**
     * Bits 1, 2, 4, 8 and 16 mark the info type, avatar URL, request box text, edit text and
     * button-enabled LiveData; 32 marks new content and 64 a full refresh.
     */
    public long dirtyFlags;
    public final InfoView infoView;

    public ProfileEditBinding3(DataBindingComponent dataBindingComponent, View view) {
        // Eight slots: indices 0 to 5 come from binding tags, while the toolbar at 6 and the back
        // image at 7 are found by id through viewIdMap.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewIdMap));
    }

    private ProfileEditBinding3(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Index 7 becomes the base class's back image; this class keeps no reference to the
        // toolbar at index 6.
        super(dataBindingComponent, view, (ImageView) bindings[7], (EditText) bindings[4], (DotImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);

        // Overwritten with 64 by invalidateAll below, and every mask in executeBindings includes
        // 64, so the first pass updates every view and installs the watcher.
        this.dirtyFlags = -1;
        this.editText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.infoView = (InfoView) bindings[5];
        this.infoView.setTag(null);
        this.dotImageView.setTag(null);
        this.titleTextView.setTag(null);
        this.captionTextView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        InfoView.InfoState infoState;
        long dirtyFlags;
        String editTextText;
        boolean isEnabledButton;
        String profileImageUrl;
        String requestBoxText;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock lets a change that arrives during this pass queue its own
            // bit for the next pass.
            this.dirtyFlags = 0;
        }
        Boolean isEnabledButtonValue = null;
        RequestBoxSendViewModel viewModel = this.content;
        if ((dirtyFlags & 127) != 0) {
            if ((dirtyFlags & 97) != 0) {
                // With no content every LiveData is null, which clears the old registration and
                // leaves each value null or false.
                MutableLiveData<InfoView.InfoState> infoTypeData = viewModel != null ? viewModel.getInfoType() : null;
                updateLiveDataRegistration(0, infoTypeData);
                infoState = infoTypeData != null ? infoTypeData.getValue() : null;
            } else {
                infoState = null;
            }
            if ((dirtyFlags & 98) != 0) {
                MutableLiveData<String> profileImageUrlData = viewModel != null ? viewModel.getProfileImageUrl() : null;
                updateLiveDataRegistration(1, profileImageUrlData);
                profileImageUrl = profileImageUrlData != null ? profileImageUrlData.getValue() : null;
            } else {
                profileImageUrl = null;
            }
            if ((dirtyFlags & 100) != 0) {
                MutableLiveData<String> requestBoxTextData = viewModel != null ? viewModel.getRequestBoxText() : null;
                updateLiveDataRegistration(2, requestBoxTextData);
                requestBoxText = requestBoxTextData != null ? requestBoxTextData.getValue() : null;
            } else {
                requestBoxText = null;
            }
            if ((dirtyFlags & 104) != 0) {
                MutableLiveData<String> editTextTextData = viewModel != null ? viewModel.getEditTextText() : null;
                updateLiveDataRegistration(3, editTextTextData);
                editTextText = editTextTextData != null ? editTextTextData.getValue() : null;
            } else {
                editTextText = null;
            }
            if ((dirtyFlags & 112) != 0) {
                MutableLiveData<Boolean> isEnabledButtonData = viewModel != null ? viewModel.isEnabledButton() : null;
                updateLiveDataRegistration(4, isEnabledButtonData);
                if (isEnabledButtonData != null) {
                    isEnabledButtonValue = isEnabledButtonData.getValue();
                }
                // A null Boolean unboxes to false, keeping the caption disabled until the model
                // supplies true.
                isEnabledButton = ViewDataBinding.safeUnbox(isEnabledButtonValue);
            } else {
                isEnabledButton = false;
            }
        } else {
            infoState = null;
            editTextText = null;
            profileImageUrl = null;
            requestBoxText = null;
            isEnabledButton = false;
        }
        // Example: typing leads to dirtyFlags of 8, which passes 104 only, so just the edit text
        // is rewritten and the other views keep their state.
        if ((dirtyFlags & 104) != 0) {
            TextViewBindingAdapter.setText(this.editText, editTextText);
        }
        // Only invalidateAll in this class sets bit 64, so the watcher is attached on a full
        // refresh such as the first pass and not when content or a single field changes.
        if ((dirtyFlags & 64) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.titleWatcher);
        }
        if ((dirtyFlags & 97) != 0) {
            ViewExtensionsKt.setInfoType(this.infoView, infoState);
        }
        if ((dirtyFlags & 98) != 0) {
            ViewExtensionsKt.loadAvatar(this.dotImageView, profileImageUrl);
        }
        if ((dirtyFlags & 100) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, requestBoxText);
        }
        if ((dirtyFlags & 112) != 0) {
            // The caption view's enabled state follows the button-enabled LiveData; the edit text
            // itself is not touched here.
            this.captionTextView.setEnabled(isEnabledButton);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the slots used with updateLiveDataRegistration in
        // executeBindings, and true tells the base class to rebind.
        switch (localFieldId) {
            case 0:
                return onChangeContentInfoType((MutableLiveData<InfoView.InfoState>) object, fieldId);
            case 1:
                return onChangeContentProfileImageUrl((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeContentRequestBoxText((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeContentEditTextText((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeContentIsEnabledButton((MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeContentInfoType(MutableLiveData<InfoView.InfoState> contentInfoType, int fieldId) {
        // Only fieldId 0 sets the info type bit; other ids are ignored and return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeContentProfileImageUrl(MutableLiveData<String> contentProfileImageUrl, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeContentRequestBoxText(MutableLiveData<String> contentRequestBoxText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeContentEditTextText(MutableLiveData<String> contentEditTextText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeContentIsEnabledButton(MutableLiveData<Boolean> contentIsEnabledButton, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public void setContent(RequestBoxSendViewModel content) {
        this.content = content;
        synchronized (this) {
            // Bit 32 is in every field mask, so new content refreshes all five views and
            // re-registers all five LiveData, while the watcher stays as installed.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 6);
        viewIdMap.put(R.id.back_image_view, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so content can be set only through setContent.
        return false;
    }
}
