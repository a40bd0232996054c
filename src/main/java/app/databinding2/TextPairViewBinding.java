/*
 * Binds two strings to two TextViews. setTitle and setSubtitle each store a value, set their own
 * dirty bit (1 for title, 2 for subtitle) and schedule a rebind, and executeBindings writes only
 * the views whose bit, or the invalidateAll bit 4, is set. setVariable lets generic callers set
 * either string by its BR id.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import net.garvalor.norlalia.R;

public final class TextPairViewBinding extends TextPairBinding {

    public long dirtyFlags = -1L;

    public final TextView titleView;

    public TextPairViewBinding(DataBindingComponent bindingComponent, View root) {

        // No id map: slot 0 is the root, 1 the title view and 2 the subtitle view, all found by
        // binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));

    }


    private TextPairViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, (TextView) bindings[2]);
        this.subtitleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // titleView is assigned after super because the base takes only the subtitle view.
        this.titleView = (TextView) bindings[1];
        titleView.setTag(null);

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
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // A setter that runs after this snapshot keeps its bit for the next pass.
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;

        // Mask 6 is bits 2 and 4: after setTitle alone the flags are 1, and 1 & 6 is 0, so the
        // subtitle view is skipped while the title block runs, since 1 & 5 is nonzero.
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (net.garvalor.norlalia.BR.title == variableId) {
            // The cast throws ClassCastException for a value that is not a String; null passes the
            // cast.
            setTitle((String) variable);
            return true;
        }
        if (net.garvalor.norlalia.BR.subtitle == variableId) {
            setSubtitle((String) variable);
            return true;
        }
        return false;
    }
}
