/*
 * Binds a layout that has no variables or observed data: it only looks up the views and tracks
 * whether a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.FooterAdsView;

public final class PhotoViewBinding extends PhotoViewBaseBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * The constructor's invalidateAll sets this to 1. executeBindings just clears it, because
     * there are no expressions to evaluate.
     */
    public long dirtyFlags = -1;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is ever registered, so no field change can mark this binding dirty.
        return false;
    }

    static {
        VIEWS_WITH_IDS.put(R.id.photo_view, 1);
        VIEWS_WITH_IDS.put(R.id.nav_back_button_image_view, 2);
        VIEWS_WITH_IDS.put(R.id.ads_view, 3);
    }

    public PhotoViewBinding(DataBindingComponent bindingComponent, View root) {
        // There are four slots: 0 is the root ConstraintLayout, and 1 to 3 come from the ids in
        // VIEWS_WITH_IDS, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    private PhotoViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FooterAdsView) bindings[3], (ImageView) bindings[2], (PhotoView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
