/*
 * Binds the tab pager layout without any data: the constructor looks the views up by id, hands
 * them to the base class and marks itself dirty, and executeBindings only clears that mark because
 * there is nothing to write.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.garvalor.norlalia.R;

public final class TabPagerBinding2 extends TabPagerBaseBinding {
	/**
	 * Gives the five id-only views fixed slots 1 to 5; slot 0 is the root, and the app bar in slot
	 * 1 is not handed to the base class.
	 */
	public static final SparseIntArray sViewIds = new SparseIntArray();
	static {
		sViewIds.put(R.id.app_bar_layout, 1);
		sViewIds.put(R.id.toolbar, 2);
		sViewIds.put(R.id.title_text_view, 3);
		sViewIds.put(R.id.tab_layout, 4);
		sViewIds.put(R.id.view_pager, 5);
	}
	public long mDirtyFlags = -1;
	public TabPagerBinding2(DataBindingComponent dataBindingComponent, View view) {
		this(dataBindingComponent, view,
			mapBindings(dataBindingComponent, view, 6, null, TabPagerBinding2.sViewIds));
	}

	private TabPagerBinding2(DataBindingComponent dataBindingComponent, View view, Object[] os) {
		super(dataBindingComponent, view, (TabLayout) os[4], (TextView) os[3], (Toolbar) os[2],
			(ViewPager2) os[5]);
		((CoordinatorLayout) os[0]).setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// Clearing the flags makes hasPendingBindings report false after the first pass.
			mDirtyFlags = 0;
		}
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}
	@Override
	public final boolean onFieldChange(int localFieldId, Object _internalCallbackOtherObject, int sourceId) {
		// No observer slots exist, so every field change is ignored.
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
