/*
 * Binds a pager layout and sets no values on it: a FrameLayout root holding a ViewPager and a
 * PageControl. mapBindings fills three slots, 0 for the root and 1 and 2 from sViewIds. The
 * private constructor passes slots 2 and 1 to AbstractPagerBinding and keeps the root in
 * frameLayout. The flag methods only record whether invalidateAll has been followed by a pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.androidview.PageControl;

public final class PagerBinding extends AbstractPagerBinding {
    public static final SparseIntArray sViewIds;
    /**
     * The root FrameLayout from slot 0, the one view this subclass adds to the inherited fields.
     */
    public final FrameLayout frameLayout;
    public long pendingFlags;

    public PagerBinding(DataBindingComponent $component, View $root) {
        this($component, $root, ViewDataBinding.mapBindings($component, $root, 3, null, sViewIds));
    }

    private PagerBinding(DataBindingComponent $component, View $root, Object[] bindings) {
        super($component, $root, (PageControl) bindings[2], (ViewPager) bindings[1]);
        this.pendingFlags = -1;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.frameLayout = frameLayout;
        // Clears the root's binding tag now that it has been mapped.
        frameLayout.setTag(null);
        $root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind from here.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.view_pager, 1);
        sViewIds.put(R.id.page_control, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
