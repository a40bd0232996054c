/*
 * Binds a tabbed screen layout with a back image, title, tab layout, view pager and footer ads
 * view. It passes those views to TabbedPagerBinding so callers can reach them as fields. It holds
 * no variables and observes no data. executeBindings only clears dirtyFlags, and onFieldChange and
 * setVariable always return false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.FooterAdsView;

public final class MainTabsBinding extends TabbedPagerBinding {

    /**
     * Gives each id its slot in the nine-entry bindings array. The constructor casts slots 3, 5,
     * 6, 7 and 8 to the base-class views.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back_image_view, 3);
        sViewsWithIds.put(R.id.profile_container, 4);
        sViewsWithIds.put(R.id.title_text_view, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.ads_view, 8);
    }

    public MainTabsBinding(
        final DataBindingComponent bindingComponent,
        final View root
    ) {
        // The nine slots are the root at 0 plus the eight id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private MainTabsBinding(
        final DataBindingComponent bindingComponent,
        final View root,
        final Object[] bindings
    ) {
        super(
            bindingComponent,
            root,
            (FooterAdsView) bindings[8],
            (ImageView) bindings[3],
            (TabLayout) bindings[6],
            (TextView) bindings[5],
            (ViewPager) bindings[7]
        );
        dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so data binding lookups from that view can find it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only resets the flags, and hasPendingBindings then returns
        // false.
        synchronized(this) {
            this.dirtyFlags = 0L;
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
            // Bit 1 is the only flag this binding sets. It marks the first pass as pending.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
