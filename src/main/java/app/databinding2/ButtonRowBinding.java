/*
 * Binds a blocked or muted user row to a BlockedUserItem: the avatar image, the title text and the
 * primary button's enabled state each follow one LiveData on the item. setViewModel, invalidateAll
 * and the onFieldChange handlers only set bits in dirtyFlags and request a rebind. executeBindings
 * later consumes those bits, re-registers the LiveData under local field ids 0 to 2 and updates
 * only the views whose bits are set.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.elvizo.BlockedUserItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.DotImageView;
import net.garvalor.norlalia.viewcommon.view.ViewExtensionsKt;
import net.garvalor.norlalia.viewcommon.view.androidview.PrimaryButtonView;

public final class ButtonRowBinding extends ViewHolderBlockedOrMutedUserBinding {
    /**
     * Bit 1 marks the image URL, 2 the name, 4 the blocked flag, 8 a new view model and 16 a full
     * refresh; every read and write happens under the instance lock.
     */
    public long dirtyFlags;
    public final TextView titleText;

    public ButtonRowBinding(DataBindingComponent dataBindingComponent, View view) {
        // Four slots are mapped with no view id map, so each view is found by its binding tag:
        // root at index 0, avatar at 1, title at 2 and button at 3.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private ButtonRowBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (PrimaryButtonView) bindings[3], (DotImageView) bindings[1]);
        // The -1 is replaced by 16 in invalidateAll at the end of the constructor, and 16 is
        // inside every mask in executeBindings, so the first pass updates all three views.
        this.dirtyFlags = -1;
        this.primaryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[2];
        this.titleText = textView;
        textView.setTag(null);
        this.imageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean isBlocked;
        String name;
        String imageUrl;
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BlockedUserItem user = this.viewModel;
        Boolean isBlockedValue = null;
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 25) != 0) {
                // A null item yields null LiveData, which drops any earlier registration in slot 0
                // and leaves the URL null.
                MutableLiveData<String> imageUrlData = user != null ? user.getImageUrl() : null;
                updateLiveDataRegistration(0, imageUrlData);
                imageUrl = imageUrlData != null ? imageUrlData.getValue() : null;
            } else {
                imageUrl = null;
            }
            if ((dirtyFlags & 26) != 0) {
                MutableLiveData<String> nameData = user != null ? user.getName() : null;
                updateLiveDataRegistration(1, nameData);
                name = nameData != null ? nameData.getValue() : null;
            } else {
                name = null;
            }
            if ((dirtyFlags & 28) != 0) {
                MutableLiveData<Boolean> isBlockedData = user != null ? user.isBlocked() : null;
                updateLiveDataRegistration(2, isBlockedData);
                if (isBlockedData != null) {
                    isBlockedValue = isBlockedData.getValue();
                }
                // safeUnbox maps a null Boolean to false, so a missing item or unset value leaves
                // the button disabled.
                isBlocked = ViewDataBinding.safeUnbox(isBlockedValue);
            } else {
                isBlocked = false;
            }
        } else {
            imageUrl = null;
            name = null;
            isBlocked = false;
        }
        // Each mask combines one field bit with 8 and 16; for example a name change alone leaves
        // dirtyFlags at 2, which passes 26 but fails 25 and 28, so only the title is rewritten.
        if ((dirtyFlags & 28) != 0) {
            this.primaryButton.setEnabled(isBlocked);
        }
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.titleText, name);
        }
        if ((dirtyFlags & 25) != 0) {
            ViewExtensionsKt.loadAvatar(this.imageView, imageUrl);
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
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the slots passed to updateLiveDataRegistration, and returning
        // true asks the base class for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImageUrl((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelName((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelIsBlocked((MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelImageUrl(MutableLiveData<String> viewModelImageUrl, int fieldId) {
        // Only fieldId 0 marks the image dirty; any other id returns false and sets no bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelName(MutableLiveData<String> viewModelName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelIsBlocked(MutableLiveData<Boolean> viewModelIsBlocked, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void setViewModel(BlockedUserItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 refreshes all three views because each mask includes it.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable id is accepted; the cast throws ClassCastException for a
        // value of another type, and other ids return false.
        if (net.garvalor.norlalia.BR.viewModel == variableId) {
            setViewModel((BlockedUserItem) variable);
            return true;
        }
        return false;
    }
}
