/*
 * Looks up eight views from a screen layout that has an app bar, tabs, a pager and a footer ad
 * view. It hands five of them (back and setting icons, tab layout, pager and footer ads view) to
 * the superclass constructor. It then registers itself on the root and marks one pending flag that
 * the first executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toolbar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.FooterAdsView;

/**
 * Holds views only and binds no expressions. Its fields come from RequestBoxRequestManagementActivityBinding.
 */
public final class MainBinding extends RequestBoxRequestManagementActivityBinding  {

    /**
     * Every non-root view is found by id: slots 1 to 7 come from this map, and slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.app_bar_layout, 1);
        VIEW_IDS.put(R.id.tool_bar, 2);
        VIEW_IDS.put(R.id.back_image_view, 3);
        VIEW_IDS.put(R.id.setting_image_view, 4);
        VIEW_IDS.put(R.id.tab_layout, 5);
        VIEW_IDS.put(R.id.view_pager, 6);
        VIEW_IDS.put(R.id.ads_view, 7);
    }

    public long mDirtyFlags = -1L;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }
    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FooterAdsView) bindings[7]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TabLayout) bindings[5]
            , (ViewPager2) bindings[6]
            );
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        ConstraintLayout _boundView = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag once it has been captured.
        _boundView.setTag(null);
        Toolbar toolbar = (Toolbar) bindings[2];
        // Stores this binding on the root under R.id.dataBinding so it can be retrieved from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This single flag only keeps hasPendingBindings returning true until the first
                // executeBindings pass resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound; only the pending flags are cleared
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected with false.
        return false;
    }
}
