/*
 * Binds the fragment_twitter_work layout's refresh layout, recycler view and info view to typed
 * fields under a FrameLayout root. The static block maps the three ids to slots 1 to 3 in layout
 * order, which differs from field order. The constructor has mapBindings fill a 4-slot array,
 * casts each slot and schedules a first rebind. All inflate and bind factories reach that
 * constructor. With no variables or observables, the dirty flags just mark whether that rebind has
 * run.
 */
package net.garvalor.norlalia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.view.ContentRecyclerView;
import net.garvalor.norlalia.view.InfoView;

public class FragmentTwitterWorkBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots follow the order of the views in the layout: refresh_layout 1, recycler_view 2,
     * info_view 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final InfoView infoView;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Pending-rebind bits; every read and write holds the object's lock.
     */
    private long mDirtyFlags;
    @NonNull
    public final ContentRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public FragmentTwitterWorkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 marks every bit dirty before invalidateAll sets it to 1.
        this.mDirtyFlags = -1;
        // Four slots: the root in slot 0 plus three id slots; the size must stay one above the
        // highest slot in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // infoView is declared first but sits in slot 3, so these indexes must follow
        // sViewsWithIds, not the field order.
        this.infoView = (InfoView) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag on the root after it is captured.
        this.mboundView0.setTag(null);
        this.recyclerView = (ContentRecyclerView) bindings[2];
        // SwipeRefreshLayout sits in slot 1, before the recycler view it holds at slot 2.
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.info_view, 3);
    }

    /**
     * The flag write is locked because executeBindings may clear the flags while this runs;
     * requestRebind then schedules that pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Stays true from invalidateAll until executeBindings resets the flags to 0.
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
     * No field is observed, so a change report never makes the binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Always true, since the layout has no variables to store.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The copied flags go unused; resetting them to 0 is the only effect.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentTwitterWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTwitterWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentTwitterWorkBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_twitter_work, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTwitterWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTwitterWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then sends the view through bind, which checks its tag.
        return bind(inflater.inflate(R.layout.fragment_twitter_work, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTwitterWorkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTwitterWorkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with any other tag, or with none, makes bind throw a RuntimeException naming that
        // tag.
        if ("layout/fragment_twitter_work_0".equals(view.getTag())) {
            return new FragmentTwitterWorkBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
