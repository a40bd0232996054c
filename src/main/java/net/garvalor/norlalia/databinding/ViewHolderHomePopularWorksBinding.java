/*
 * Binds the view_holder_home_popular_works layout, a LinearLayout holding one
 * AutoFocusRecyclerView, so a holder can reach the list without a lookup. The single id maps to
 * slot 1. The constructor has mapBindings fill a 2-slot array, casts both slots and requests a
 * first rebind. Each inflate and bind factory ends in that constructor, and the dirty flags only
 * track whether that rebind has run.
 */
package net.garvalor.norlalia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.view.AutoFocusRecyclerView;

public class ViewHolderHomePopularWorksBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds one entry: recycler_view in slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Guarded by synchronized(this); nonzero means a pass is pending.
     */
    private long mDirtyFlags;
    @NonNull
    public final AutoFocusRecyclerView recyclerView;

    public ViewHolderHomePopularWorksBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set, so the binding is dirty from the start.
        this.mDirtyFlags = -1;
        // Two slots: the root at 0 and the recycler view at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Fails with a ClassCastException if the view at recycler_view is not an
        // AutoFocusRecyclerView.
        this.recyclerView = (AutoFocusRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    /**
     * Sets the single bit and schedules executeBindings through requestRebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Lets callers see whether the scheduled pass has yet cleared the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * There are no observables, so this returns false for every id.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for every id without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Only resets the flags, because the layout has no expressions to apply.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewHolderHomePopularWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates under root, attaching only when asked, and returns the binding cast
     * to this type.
     */
    @NonNull
    public static ViewHolderHomePopularWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewHolderHomePopularWorksBinding) DataBindingUtil.inflate(inflater, R.layout.view_holder_home_popular_works, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewHolderHomePopularWorksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHolderHomePopularWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the view comes back detached and is then checked by
        // bind.
        return bind(inflater.inflate(R.layout.view_holder_home_popular_works, null, false), bindingComponent);
    }

    @NonNull
    public static ViewHolderHomePopularWorksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHolderHomePopularWorksBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other root tag, null included, throws a RuntimeException quoting the tag found.
        if ("layout/view_holder_home_popular_works_0".equals(view.getTag())) {
            return new ViewHolderHomePopularWorksBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
