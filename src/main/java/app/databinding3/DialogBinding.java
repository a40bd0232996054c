package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public final class DialogBinding extends AbstractDialogBinding {
    public static final SparseIntArray sViewIds;
    public long pendingFlags;

    public DialogBinding(DataBindingComponent $component, View $root) {
        // Six slots: the root at 0 and the five mapped ids at 1 to 5.
        this($component, $root, ViewDataBinding.o($component, $root, 6, null, sViewIds));
    }

    private DialogBinding(DataBindingComponent $component, View $root, Object[] bindings) {
        // The base order is cancel, message, OK, title, taken from slots 4, 3, 5 and 1. The image
        // in slot 2 is kept by no field.
        super($component, $root, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[1]);
        this.pendingFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        $root.setTag(R.id.dataBinding, this);
        m();
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        r();
    }

    @Override
    public final boolean p(int localFieldId, int localFieldId2, Object Object) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.title_text_view, 1);
        sViewIds.put(R.id.picko_image_view, 2);
        sViewIds.put(R.id.message_text_view, 3);
        sViewIds.put(R.id.cancel_text_view, 4);
        sViewIds.put(R.id.ok_text_view, 5);
    }
}
