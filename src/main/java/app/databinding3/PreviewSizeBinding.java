package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public final class PreviewSizeBinding extends AbstractPreviewSizeBinding {
    /**
     * Maps the title text to slot 1 and the seek bar to slot 2. Only the seek bar is passed to the
     * base and kept as a field.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title_text_view, 1);
        sViewsWithIds.put(R.id.preview_size_seek_bar, 2);
    }

    public PreviewSizeBinding(androidx.databinding.e_2 bindingComponent, View root) {
        // Size 3 is the root in slot 0 plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PreviewSizeBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatSeekBar) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        m();
    }

    @Override
    public final void f() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            // There are no expressions, so the flag only keeps k() true until f() resets it.
            mDirtyFlags = 1L;
        }
        r();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
