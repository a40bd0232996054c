/*
 * Binding for a pager screen with a toolbar: mapBindings collects the root ConstraintLayout, the
 * ViewPager, the toolbar and the page control, and the private constructor passes the page control
 * and the pager on to PagerBinding. With no variables or observed fields, dirtyFlags is its only
 * state, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.androidview.PageControl;

public final class PagerToolbarBinding extends PagerBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // The indices fix where each view lands in the array; the private constructor reads index
        // 1 as ViewPager, 2 as Toolbar and 3 as PageControl, so changing one side without the
        // other fails with a ClassCastException.
        viewIds.put(R.id.pager, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.page_control, 3);
    }

    public PagerToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private PagerToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base expects the page control before the pager, the reverse of their array order.
        super(bindingComponent, root, (PageControl) bindings[3], (ViewPager) bindings[1]);
        PageControl pageControl = (PageControl) bindings[3];
        ViewPager pager = (ViewPager) bindings[1];
        Toolbar toolbar = (Toolbar) bindings[2];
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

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
