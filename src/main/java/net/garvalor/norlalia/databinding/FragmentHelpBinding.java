/*
 * Binds the fragment_help layout's ViewPager and PageControl to typed fields. The static block
 * maps their ids to slots 1 and 2. The constructor lets mapBindings fill a 3-slot array with the
 * LinearLayout root in slot 0, casts each slot and requests a first rebind. Both inflate paths and
 * bind end in that constructor. Because the layout binds no variables, executeBindings only clears
 * the pending flag.
 */
package net.garvalor.norlalia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.view.PageControl;

public class FragmentHelpBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ViewPager helpPager;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nonzero while a rebind is owed; guarded by synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    public final PageControl pageControl;

    public FragmentHelpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // A size of 3 covers root slot 0 and the two id slots; adding a view with an id means
        // raising it.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.helpPager = (ViewPager) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared after it is captured from slot 0.
        this.mboundView0.setTag(null);
        // The view at page_control must be a PageControl, or this cast throws.
        this.pageControl = (PageControl) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.help_pager, 1);
        sViewsWithIds.put(R.id.page_control, 2);
    }

    /**
     * Writing 1 under the lock and then calling requestRebind leaves hasPendingBindings true until
     * the scheduled executeBindings runs.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No observables are registered, so this always reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variables exist in this layout, so every id is accepted and its value ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Reads the flags and resets them to 0 under the lock; there is nothing to apply to the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to root only if attachToRoot is true; DataBindingUtil returns the binding that
        // this method then casts.
        return (FragmentHelpBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_help, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.fragment_help, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHelpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, or none, ends in a
        // RuntimeException.
        if ("layout/fragment_help_0".equals(view.getTag())) {
            return new FragmentHelpBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
