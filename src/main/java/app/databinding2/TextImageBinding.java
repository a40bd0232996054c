/*
 * Binds a UserStatusHeaderViewModel to a layout with two TextViews and an image: setState stores
 * the model and marks bit 1, invalidateAll marks bit 2, and executeBindings copies the model's
 * status message text, status text and icon resource into the views. Every view is found by
 * binding tag, so mapBindings gets no id map.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.recommend.UserStatusHeaderViewModel;
import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.DotImageView;

public final class TextImageBinding extends TextImageBaseBinding {

    public long dirtyFlags = -1L;

    public TextImageBinding(DataBindingComponent bindingComponent, View root) {

        // Four slots: 0 is the root ConstraintLayout, 1 the image view, and 2 and 3 the two
        // TextViews, as the private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));

    }


    private TextImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[2], (DotImageView) bindings[1]);
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setState(UserStatusHeaderViewModel state) {
        this.state = state;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // The model is not observed, because onFieldChange always returns false and nothing is
        // registered, so later changes inside it reach the views only after another setState or
        // invalidateAll.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int stateIconRes = 0;
        UserStatusHeaderViewModel state = this.state;
        java.lang.String stateTitleText = null;
        java.lang.String stateDescText = null;

        // Mask 3 covers bit 1 from setState and bit 2 from invalidateAll, so either one refreshes
        // all three views; with a null model both texts become null and the icon id stays 0.
        if ((dirtyFlags & 3L) != 0) {

                if (state != null) {
                    stateTitleText = state.getStatusMessageText();
                    stateIconRes = state.getIconResId();
                    stateDescText = state.getStatusText();
                }
        }

        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, stateTitleText);
            TextViewBindingAdapter.setText(this.titleText, stateDescText);
            // A resource id of 0 leaves the image view without a drawable.
            this.imageView.setImageResource(stateIconRes);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
