/*
 * Binding for a toolbar layout with an ads view: it maps the root ConstraintLayout, the toolbar,
 * the back image and the ads view, then hands the ads view and the back image to FooterAdsBinding
 * as its footerAdsView and footerImageView. It has no variables, so dirtyFlags is its only state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.FooterAdsView;

public final class ToolbarAdsBinding2 extends FooterAdsBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Indices must match the casts in the private constructor: 1 is Toolbar, 2 ImageView and 3
        // FooterAdsView.
        viewIds.put(R.id.tool_bar, 1);
        viewIds.put(R.id.back_image_view, 2);
        viewIds.put(R.id.ads_view, 3);
    }

    public ToolbarAdsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private ToolbarAdsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view that FooterAdsBinding calls footerImageView is the one with id back_image_view
        // here.
        super(bindingComponent, root, (FooterAdsView) bindings[3], (ImageView) bindings[2]);
        FooterAdsView adsView = (FooterAdsView) bindings[3];
        ImageView backImageView = (ImageView) bindings[2];
        Toolbar toolbar = (Toolbar) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1, so hasPendingBindings stays true until executeBindings runs.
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag, because no view here depends on a variable.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
