/*
 * Binds fragment_my_page, which has no expressions. The constructor collects its five views with
 * ids into a six-slot array, hands slots 1 to 5 to ProfileHeaderBinding in the order that
 * constructor declares, registers itself on the root and marks everything dirty. Setting the view
 * model stores it in the base field and ORs the value 1 into mDirtyFlags before asking for a
 * rebind. executeBindings then just zeroes the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

/**
 * Binding of fragment_my_page: anniversaryBalloonImageView, appBarLayout, profileHeaderView, tabLayout, viewPager by id.
 */
public final class ProfileBinding extends ProfileHeaderBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.anniversary_balloon_image_view, 1);
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.profile_header_view, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    public long mDirtyFlags = -1;

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    /**
     * The casts must match the view classes in the layout; a mismatch throws ClassCastException
     * while the binding is built.
     */
    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.ImageView) bindings[1], (com.google.android.material.appbar.AppBarLayout) bindings[2], (net.garvalor.norlalia.sns.user.detail.ProfileHeaderView) bindings[3], (com.google.android.material.tabs.TabLayout) bindings[4], (androidx.viewpager.widget.ViewPager) bindings[5]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(app.userdetail.UserDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        // The lock guards mDirtyFlags only, and requestRebind is called after the lock is
        // released.
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, because of the -1 start and the
        // constructor's invalidateAll.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (net.garvalor.norlalia.BR.viewModel == variableId) {
            setViewModel((app.userdetail.UserDetailViewModel) variable);
            return true;
        }
        return false;
    }
}
